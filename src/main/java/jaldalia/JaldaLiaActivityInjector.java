package jaldalia;

import com.dorviria.mobile.shoppingv2.android.modules.jaldalia.JaldaLiaActivity;

/**
 * JaldaLiaHiltActivity casts its generated component to this type in order to inject itself.
 */
public interface JaldaLiaActivityInjector {
    void injectActivity(JaldaLiaActivity activity);
}
