/*
 * Single shared TopBarSettings instance with every ActionButtonSettings flag off. Its navigation
 * settings differ from LimitBuyComposeConfig only in the last flag, which is false here.
 */
package marketing;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultComposeConfig extends TopBarSettings {
    public static final DefaultComposeConfig INSTANCE = new DefaultComposeConfig();

    public DefaultComposeConfig() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
