/*
 * Provides one shared instance of top-bar settings whose navigation and action button flags are
 * fixed in the constructor call, so every reader of instance gets identical settings.
 */
package checkout;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class CheckOutStyle extends TopBarSettings {
    public static final CheckOutStyle instance = new CheckOutStyle();

    public CheckOutStyle() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
