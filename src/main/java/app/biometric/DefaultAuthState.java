package app.biometric;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultAuthState extends TopBarSettings {

    /**
     * Shared instance built from the fixed flags in the constructor below.
     */
    public static final DefaultAuthState DEFAULT = new DefaultAuthState();

    // The trailing int and null arguments are the Kotlin default-argument mask and marker.
    public DefaultAuthState() {
        // Every navigation button flag is false; of the action button flags, only the seventh is
        // true.
        super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
