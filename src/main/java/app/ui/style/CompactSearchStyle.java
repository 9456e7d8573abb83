/*
 * Provides a shared top-bar configuration in a static instance. It does not implement SearchStyle,
 * unlike ToggleSearchStyle, whose arguments it repeats except for the final SearchBarSettings
 * integer.
 */
package app.ui.style;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class CompactSearchStyle extends TopBarSettings {
    public static final CompactSearchStyle instance;

    static {
        // Created once when the class initializes. The public constructor still allows other
        // instances.
        instance = new CompactSearchStyle();
    }

    public CompactSearchStyle() {
        // Differs from DefaultSearchStyle only in SearchBarSettings: the first flag is true here
        // and the integer is 6 rather than 9.
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, true, 120, null), new SearchBarSettings(true, false, false, false, 6, null));
    }
}
