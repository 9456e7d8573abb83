/*
 * Fixed top-bar settings, shared through the DEFAULT instance.
 */
package app.update.ui;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultUpdateState extends TopBarSettings {
    public static final DefaultUpdateState DEFAULT = new DefaultUpdateState();

    public DefaultUpdateState() {
        // Turns every navigation button flag off and, among the action flags, turns only the
        // seventh on.
        super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
