/*
 * Fixed top-bar configuration: a TopBarSettings subclass whose no-argument constructor always
 * hands the superclass the same navigation and action flags, so every instance matches INSTANCE.
 */
package app.browser.compose;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 呈現單元的共用設定。
 */
public final class BrowserAccentStyle extends TopBarSettings {
    public static final BrowserAccentStyle INSTANCE = new BrowserAccentStyle();
    public BrowserAccentStyle() {
        // Among the four browser styles, only this one passes true in the third and fourth
        // navigation positions.
        super(new NavigationButtonSettings(false, true, true, true, true),
                new ActionButtonSettings(true, true, true, false, false, false, false, false, 120, null), null, 4, null);
    }}
