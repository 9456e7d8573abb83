/*
 * Fixed top-bar configuration, built from constant navigation and action button settings and
 * exposed as the shared INSTANCE.
 */
package app.screen;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultScreen extends TopBarSettings {
    /**
     * Shared instance; the constructor stays public, so separate instances can still be created.
     */
    public static final DefaultScreen INSTANCE = new DefaultScreen();

    public DefaultScreen(){
        super(new NavigationButtonSettings(false, true, false, false, false),
                new ActionButtonSettings(
                        false, false, false, false, false, false, true, false, 56, null
                ),
            null,
        4, null);
    }
}
