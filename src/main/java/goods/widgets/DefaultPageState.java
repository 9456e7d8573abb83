package goods.widgets;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Shared default top bar settings; INSTANCE is the common copy, though the public constructor
 * still permits others.
 */
public final class DefaultPageState extends TopBarSettings {

    // Singleton instance of DefaultPageState
    public static final DefaultPageState INSTANCE = new DefaultPageState();

    // Constructor to initialize default navigation and action button settings
    public DefaultPageState() {
        // Call the parent constructor with default settings
        super(new NavigationButtonSettings(false, true, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, false, false, 56, null), null, 4, null);
    }
}
