/*
 * Provides one shared top-bar configuration that implements SearchStyle, held in a static
 * instance. Among the styles here, it is the only one whose SearchBarSettings first flag is false.
 */
package app.ui.style;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultSearchStyle extends TopBarSettings implements SearchStyle {
    public static final DefaultSearchStyle instance;

    static {
        // Initialized once with the class; the public constructor can still yield separate
        // objects.
        instance = new DefaultSearchStyle();
    }

    public DefaultSearchStyle() {
        // Its navigation and action settings equal those of ToggleSearchStyle. The search bar
        // differs, with the first flag false and 9 in place of 14.
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, true, 120, null), new SearchBarSettings(false, false, false, false, 9, null));
    }
}
