/*
 * Provides one shared TopBarSettings instance. Its navigation button settings have only the third
 * flag true, and its action button settings get eight boolean arguments that are all false.
 */
package push.ui;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class PushScreenDefaults extends TopBarSettings {
    public static final PushScreenDefaults INSTANCE = new PushScreenDefaults();

    public PushScreenDefaults() {
        super(new NavigationButtonSettings(false, false, true, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 248, null), null, 4, null);
    }
}
