/*
 * Provides a shared top-bar configuration in a static instance. It repeats AltSearchStyle's
 * arguments except that NavigationButtonSettings has its third and fourth flags set, and it does
 * not implement SearchStyle.
 */
package app.ui.style;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ExpandedSearchStyle extends TopBarSettings {
    public static final ExpandedSearchStyle instance;

    static {
        // Built once during class initialization, while the public constructor stays usable.
        instance = new ExpandedSearchStyle();
    }

    public ExpandedSearchStyle() {
        // This is the only style here whose NavigationButtonSettings sets flags 3 and 4. Its
        // action and search bar arguments equal AltSearchStyle's.
        super(new NavigationButtonSettings(false, true, true, true, false), new ActionButtonSettings(true, false, true, false, false, false, false, false, 120, null), new SearchBarSettings(true, false, false, false, 14, null));
    }
}
