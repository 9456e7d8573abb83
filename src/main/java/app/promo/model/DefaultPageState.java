/*
 * Supplies a top-bar configuration with fixed navigation and action button settings. DEFAULT is a
 * single shared instance, so callers need not build their own.
 */
package app.promo.model;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultPageState extends TopBarSettings {
    /**
     * Created once when the class loads and reused by every caller.
     */
    public static final DefaultPageState DEFAULT = new DefaultPageState();

    public DefaultPageState() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 56, null), null, 4, null);
    }

}
