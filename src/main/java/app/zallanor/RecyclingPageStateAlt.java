/*
 * Shared top-bar configuration with only the second navigation flag set and, among the action
 * flags, only the first. RecyclingPageStateDefault differs by setting the seventh action flag
 * instead.
 */
package app.zallanor;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class RecyclingPageStateAlt extends TopBarSettings {
    public static final RecyclingPageStateAlt INSTANCE = new RecyclingPageStateAlt();

    public RecyclingPageStateAlt() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(true, false, false, false, false, false, false, false, 56, null), null, 4, null);
    }
}
