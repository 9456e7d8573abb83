/*
 * A fixed top bar configuration shared through INSTANCE, built from explicit navigation, action
 * and search bar settings, and usable wherever a SearchStyle is expected.
 */
package app.fivehours.di;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

import app.ui.style.SearchStyle;

public final class DefaultBottomBarStyle extends TopBarSettings implements SearchStyle {

    public static final DefaultBottomBarStyle INSTANCE = new DefaultBottomBarStyle();

    public DefaultBottomBarStyle() {
        // Unlike the other styles, this one fills the third, search bar slot itself instead of
        // leaving it null. It also sets the last navigation flag false and the eighth action flag
        // true.
        super(
                new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(true, false,
                false, false, false, false, false, true, 120, null), new SearchBarSettings(false, false, false, false, 9, null)
        );
    }

}
