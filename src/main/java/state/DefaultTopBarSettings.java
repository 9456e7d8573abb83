package state;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Top bar settings with fixed default values. INSTANCE is a shared copy, and every newly built
 * instance holds the same settings.
 */
public final class DefaultTopBarSettings extends TopBarSettings {
    public static final DefaultTopBarSettings INSTANCE = new DefaultTopBarSettings();

    public DefaultTopBarSettings() {
        // The trailing mask arguments make the constructors use their default values for the masked parameters
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
