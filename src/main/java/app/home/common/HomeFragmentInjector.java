/*
 * Injection method that the fragment component implements to supply a HomePageFragment's
 * dependencies.
 */
package app.home.common;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment;

public interface HomeFragmentInjector {
    void inject(HomePageFragment homePageFragment);
}
