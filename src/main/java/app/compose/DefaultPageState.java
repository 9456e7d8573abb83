/*
 * Provides a ready-made top-bar setup whose navigation settings have every flag false and whose
 * action settings set only the seventh boolean true; INSTANCE holds one shared copy.
 */
package app.compose;

import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;

public final class DefaultPageState extends TopBarSettings {
    public static final DefaultPageState INSTANCE = new DefaultPageState();

    public DefaultPageState() {
        super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
