/*
 * Single shared TopBarSettings instance. It turns on the fourth navigation flag, which the other
 * configs leave off, and also turns on the first three ActionButtonSettings flags.
 */
package marketing;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class FullWidthComposeConfig extends TopBarSettings {
    public static final FullWidthComposeConfig INSTANCE = new FullWidthComposeConfig();

    public FullWidthComposeConfig() {
        super(new NavigationButtonSettings(false, true, false, true, true), new ActionButtonSettings(true, true, true, false, false, false, false, false, 120, null), null, 4, null);
    }
}
