/*
 * Preset top bar settings exposed as DEFAULT; compared with BasicScreenConfig, it sets the fifth
 * navigation flag true and passes 120 instead of 56 to ActionButtonSettings.
 */
package evledor;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class EvleDorScreenDefaults extends TopBarSettings {
    public static final EvleDorScreenDefaults DEFAULT = new EvleDorScreenDefaults();

    public EvleDorScreenDefaults() {
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
