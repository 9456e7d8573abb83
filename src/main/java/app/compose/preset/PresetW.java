/*
 * Supplies a fixed top-bar configuration: the constructor hands constant navigation and action
 * button settings, plus null, 4 and null, to TopBarSettings, so nothing varies at runtime.
 */
package app.compose.preset;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class PresetW extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more instances
     * with the same content.
     */
    public static final PresetW INSTANCE = new PresetW();

    public PresetW() {
        // Only the second navigation flag is set, and all eight action flags are false.
        super(
                new NavigationButtonSettings(
                        false,
                        true,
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
                        false,
                        false,
                        56,
                        null   ),
                null,
                4,
                null);
    }

}
