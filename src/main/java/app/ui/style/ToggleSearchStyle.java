/*
 * Provides a shared top-bar configuration that implements SearchStyle, held in a static instance.
 * It matches DefaultSearchStyle except that its SearchBarSettings has the first flag true and 14
 * instead of 9.
 */
package app.ui.style;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ToggleSearchStyle extends TopBarSettings implements SearchStyle {
    public static final ToggleSearchStyle instance;

    static {
        // Created once with the class; other instances remain possible through the public
        // constructor.
        instance = new ToggleSearchStyle();
    }

    public ToggleSearchStyle() {
        // This is the same argument list as CompactSearchStyle apart from the SearchBarSettings
        // integer, 14 here versus 6.
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, true, 120, null), new SearchBarSettings(true, false, false, false, 14, null));
    }
}
