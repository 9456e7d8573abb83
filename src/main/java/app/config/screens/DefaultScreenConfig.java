/*
 * Defines a TopBarSettings subclass whose constructor fixes its navigation flags as false, false,
 * false, true, true and sets only the seventh action flag. It passes 56 and 4 as the masks and
 * null for the remaining arguments. AltScreenConfig differs only in its second navigation flag,
 * and GridScreenConfig uses other flags with mask 120.
 */
package app.config.screens;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultScreenConfig extends TopBarSettings {
    public static final DefaultScreenConfig INSTANCE = new DefaultScreenConfig();

    public DefaultScreenConfig() {
        super(
                new NavigationButtonSettings(
                        false,
                        false,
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
