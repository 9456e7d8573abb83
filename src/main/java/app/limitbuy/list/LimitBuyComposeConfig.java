/*
 * Shared top bar settings for the limit-buy list screen, kept as a single INSTANCE. They match
 * BadgeComposeConfig except that the first ActionButtonSettings flag is false here.
 */
package app.limitbuy.list;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class LimitBuyComposeConfig extends TopBarSettings {
    public static final LimitBuyComposeConfig INSTANCE = new LimitBuyComposeConfig();

    public LimitBuyComposeConfig() {
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
