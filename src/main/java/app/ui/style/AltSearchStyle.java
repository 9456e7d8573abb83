/*
 * Provides one shared top-bar configuration marked as a SearchStyle, built once in a static
 * instance. Its settings match ExpandedSearchStyle except for the NavigationButtonSettings, whose
 * third and fourth flags are false here.
 */
package app.ui.style;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class AltSearchStyle extends TopBarSettings implements SearchStyle {
    public static final AltSearchStyle instance;

    static {
        // Built once during class initialization. The constructor stays public, so callers may
        // still create separate instances.
        instance = new AltSearchStyle();
    }

    public AltSearchStyle() {
        // Compared with ToggleSearchStyle, the ActionButtonSettings differ: flags 1 and 3 are true
        // here and flag 8 is false.
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(true, false, true, false, false, false, false, false, 120, null), new SearchBarSettings(true, false, false, false, 14, null));
    }
}
