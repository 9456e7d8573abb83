/*
 * Fixed top-bar configuration: a TopBarSettings subclass whose no-argument constructor passes set
 * navigation and action flags and 64 as the action settings' number, so every instance matches
 * INSTANCE.
 */
package app.browser.compose;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 呈現單元的共用設定。
 */
public final class BrowserCompactStyle extends TopBarSettings {
    public static final BrowserCompactStyle INSTANCE = new BrowserCompactStyle();
    public BrowserCompactStyle() {
        // Navigation flags equal those of the default and plain styles, while the action flags
        // differ from both.
        super(new NavigationButtonSettings(false, true, false, false, true),
                new ActionButtonSettings(true, true, false, true, true, true, false, false, 64, null), null, 4, null);
    }}
