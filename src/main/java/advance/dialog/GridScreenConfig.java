/*
 * Defines one top-bar configuration as a TopBarSettings subclass whose constructor passes fixed
 * navigation and action button settings. The third and fifth arguments are null, and 4 is given as
 * the outer mask. All action flags are false here with mask 120, whereas DefaultScreenConfig and
 * AltScreenConfig set the seventh flag and pass 56. INSTANCE holds one shared object.
 */
package advance.dialog;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class GridScreenConfig extends TopBarSettings {
    public static final GridScreenConfig INSTANCE = new GridScreenConfig();

    public GridScreenConfig() {
        super(
                new NavigationButtonSettings(
                        true,
                        false,
                        false,
                        false,
                        true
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
                        120, // bitmask of arguments left at their defaults
                        null
                ),
                null,
                4, // bitmask of arguments left at their defaults
                null
        );
    }
}
