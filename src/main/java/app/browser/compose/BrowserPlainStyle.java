/*
 * Fixed top-bar configuration: a TopBarSettings subclass passing false for all eight action flags
 * and 64 as the action settings' number, so every instance matches INSTANCE.
 */
package app.browser.compose;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 呈現單元的共用設定。
 */
public final class BrowserPlainStyle extends TopBarSettings {
    public static final BrowserPlainStyle INSTANCE = new BrowserPlainStyle();
    public BrowserPlainStyle() {
        // Uses the same navigation flags as the default and compact styles.
        super(new NavigationButtonSettings(false, true, false, false, true),
                new ActionButtonSettings(false, false, false, false, false, false, false, false, 64, null), null, 4, null);
    }}
