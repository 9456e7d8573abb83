/*
 * Fixed top-bar configuration: a TopBarSettings subclass passing false for all eight action flags
 * and 120 as the action settings' number, so every instance matches INSTANCE.
 */
package app.browser.compose;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 呈現單元的共用設定。
 */
public final class BrowserDefaultStyle extends TopBarSettings {
    public static final BrowserDefaultStyle INSTANCE = new BrowserDefaultStyle();
    public BrowserDefaultStyle() {
        // Differs from the plain style only in that number, 120 against 64.
        super(new NavigationButtonSettings(false, true, false, false, true),
                new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }}
