/*
 * Fixes a top-bar configuration by passing constant navigation and action settings, plus null, 4
 * and null, to TopBarSettings.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration L.
 */
public final class MemberPresetL extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final MemberPresetL INSTANCE = new MemberPresetL();

    public MemberPresetL() {
        // Navigation flags two and five are set, all eight action flags are false, and the action
        // settings carry 120 rather than 56.
        super(
                new NavigationButtonSettings(
                        false,
                        true,
                        false,
                        false,
                        true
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
                        120,
                        null),
                null,
                4,
                null);
    }
}
