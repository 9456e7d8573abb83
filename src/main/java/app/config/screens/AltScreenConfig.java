/*
 * Builds the same TopBarSettings as DefaultScreenConfig except that the second navigation flag is
 * true. The action flags and masks are identical, with the seventh action flag true, mask 56, and
 * outer mask 4. INSTANCE is one shared object created when the class loads, so callers can compare
 * it by identity instead of building new copies.
 */
package app.config.screens;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class AltScreenConfig extends TopBarSettings {
    public static final AltScreenConfig INSTANCE = new AltScreenConfig();

    public AltScreenConfig() {
        super(
                new NavigationButtonSettings(
                        false,
                        true,
                        false,
                        true,
                        true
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
                        56, // bitmask of arguments left at their defaults
                        null
                ),
                null,
                4, // bitmask of arguments left at their defaults
                null
        );
    }
}
