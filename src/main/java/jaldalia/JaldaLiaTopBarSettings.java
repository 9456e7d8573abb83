/*
 * Single shared TopBarSettings preset built from fixed navigation-button and action-button
 * arguments; instance gives callers one reusable object instead of each building its own.
 */
package jaldalia;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class JaldaLiaTopBarSettings extends TopBarSettings {

    /**
     * Created eagerly when the class loads; the public constructor still allows separate
     * instances.
     */
    public static final  JaldaLiaTopBarSettings instance = new JaldaLiaTopBarSettings();

    public JaldaLiaTopBarSettings() {
        // Arguments are positional, and their meanings are set by the TopBarSettings,
        // NavigationButtonSettings and ActionButtonSettings constructors, so keep their order when
        // editing.
        super(
                new NavigationButtonSettings(
                        false,
                        true,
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
                        120,
                        null
                ),
                null,
                4,
                null
        );
    }
}
