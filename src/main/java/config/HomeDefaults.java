/*
 * Provides a shared top-bar configuration that differs from the other presets only by enabling the
 * second navigation flag.
 */
package config;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class HomeDefaults extends TopBarSettings {
    public static final HomeDefaults INSTANCE = new HomeDefaults();

    public HomeDefaults() {
        // The action settings match the other presets, with just the seventh action flag set.
        super(
                new NavigationButtonSettings(false, true, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null),
                null, 4, null
        );
    }
}
