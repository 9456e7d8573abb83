/*
 * Fixed top bar settings held in one shared INSTANCE, which GiftBoxLambda5 passes to
 * CymeTorCompact.
 */
package app.giftbox.navigation;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class GiftBoxTheme extends TopBarSettings {
    public static final GiftBoxTheme INSTANCE = new GiftBoxTheme();

    public GiftBoxTheme() {
        // Only the second NavigationButtonSettings flag is true, and all eight
        // ActionButtonSettings flags are false.
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
