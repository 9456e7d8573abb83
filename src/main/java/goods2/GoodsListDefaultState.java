/*
 * Supplies a top bar setting for goods lists by passing fixed navigation and action button flags
 * to TopBarSettings; INSTANCE is one shared copy.
 */
package goods2;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class GoodsListDefaultState extends TopBarSettings {

    public static final GoodsListDefaultState INSTANCE = new GoodsListDefaultState();

    public GoodsListDefaultState() {
        super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
    }
}
