/*
 * Shared top-bar configuration with the same navigation flags as RecyclingPageStateAlt, but among
 * the action flags only the seventh is set instead of the first.
 */
package app.zallanor;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class RecyclingPageStateDefault extends TopBarSettings {
    public static final RecyclingPageStateDefault INSTANCE = new RecyclingPageStateDefault();

    public RecyclingPageStateDefault() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
