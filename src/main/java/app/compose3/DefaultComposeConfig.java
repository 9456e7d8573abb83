/*
 * Provides a preset TopBarSettings built from fixed navigation and action button settings, with
 * one shared instance in DEFAULT.
 */
package app.compose3;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultComposeConfig extends TopBarSettings {

    /**
     * A shared ready-made instance; the public constructor still allows separate ones with the
     * same values.
     */
    public static final DefaultComposeConfig DEFAULT = new DefaultComposeConfig();

    public DefaultComposeConfig() {
        super(
                new NavigationButtonSettings(false, true, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, false, false, 56, null),
                null, 4, null
        );
    }
}
