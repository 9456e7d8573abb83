/*
 * Shared top bar preset held in INSTANCE; it matches BasicScreenConfig, passing the same 56 and
 * nulls, except that the seventh action flag is true.
 */
package screenconfig;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ExtendedScreenConfig extends TopBarSettings {
    public static final ExtendedScreenConfig INSTANCE = new ExtendedScreenConfig();

    public ExtendedScreenConfig() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
