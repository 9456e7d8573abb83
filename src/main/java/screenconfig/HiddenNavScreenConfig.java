/*
 * Shared top bar preset held in INSTANCE; it matches ExtendedScreenConfig but sets every
 * navigation flag false, including the second one the other presets enable.
 */
package screenconfig;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class HiddenNavScreenConfig extends TopBarSettings {
    public static final HiddenNavScreenConfig INSTANCE = new HiddenNavScreenConfig();

    public HiddenNavScreenConfig() {
        super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
