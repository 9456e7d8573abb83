/*
 * Supplies a fixed top-bar configuration by passing constant navigation and action button
 * settings, plus null, 4 and null, to the TopBarSettings constructor.
 */
package app.compose.preset;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class PresetY extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final PresetY INSTANCE = new PresetY();

    public PresetY() {
        // Same values as PresetX except that every navigation flag is false, which leaves the
        // seventh action flag as the only flag set.
        super(
                new NavigationButtonSettings(
                        false,
                        false,
                        false,
                        false,
                        false
                ),
                new ActionButtonSettings(
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        56,
                        null   ),
                null,
                4,
                null);
    }

}
