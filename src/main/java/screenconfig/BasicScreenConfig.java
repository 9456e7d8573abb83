/*
 * Shared top bar preset held in INSTANCE, with only the second navigation flag set and every
 * action flag false; the other screenconfig presets vary from it.
 */
package screenconfig;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class BasicScreenConfig extends TopBarSettings {
    public static final BasicScreenConfig INSTANCE = new BasicScreenConfig();

    public BasicScreenConfig() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 56, null), null, 4, null);
    }
}
