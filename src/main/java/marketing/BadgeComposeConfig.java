/*
 * Single shared TopBarSettings instance. Its navigation flags match LimitBuyComposeConfig, and its
 * first ActionButtonSettings flag is true, which is the only difference between the two.
 */
package marketing;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class BadgeComposeConfig extends TopBarSettings {
    public static final BadgeComposeConfig INSTANCE = new BadgeComposeConfig();

    public BadgeComposeConfig() {
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(true, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
