/*
 * A top-bar settings preset with fixed navigation and action button flags. DEFAULT is one shared
 * instance created when the class loads.
 */
package app.recycler2;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

final public class DefaultScreenConfig extends TopBarSettings {
    /**
     * The public constructor still allows separate instances with the same values.
     */
    static final public DefaultScreenConfig DEFAULT = new DefaultScreenConfig();

    public DefaultScreenConfig() {
        // the int masks with trailing nulls select the default values of the omitted parameters
        super(
                new NavigationButtonSettings(true, false,
                false, false, true),
                new ActionButtonSettings(false, true,
                false, false, false, false, false, false, 120, null), null, 4, null);
    }

}
