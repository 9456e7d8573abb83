/*
 * Fixes a top-bar configuration by passing constant navigation and action settings, plus null, 4
 * and null, to TopBarSettings.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration O.
 */
public final class MemberPresetO extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final MemberPresetO INSTANCE = new MemberPresetO();

    public MemberPresetO() {
        // Every navigation and action flag is false and the action settings carry 56, making this
        // the only preset in this code with no flag set.
        super(
                new NavigationButtonSettings(
                        false,
                        false,
                        false,
                        false,
                        false
                ),
                new ActionButtonSettings(
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        56,
                        null   ),
                null,
                4,
                null);
    }
}
