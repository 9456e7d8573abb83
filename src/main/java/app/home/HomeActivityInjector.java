package app.home;

import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

/**
 * Injection entry point for HomeActivityV2.
 */
public interface HomeActivityInjector {
    /**
     * Called from injectHomeActivity at most once per activity instance.
     */
    void injectActivity(HomeActivityV2 activity);
}
