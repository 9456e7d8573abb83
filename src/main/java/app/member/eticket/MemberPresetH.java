/*
 * Fixes a top-bar configuration by passing constant navigation and action settings, plus null, 4
 * and null, to TopBarSettings.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration H.
 */
public final class MemberPresetH extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final MemberPresetH INSTANCE = new MemberPresetH();

    public MemberPresetH() {
        // Matches MemberPresetG except that the second navigation flag is false, so navigation
        // flags four and five and action flags two and three remain set, with 120.
        super(
                new NavigationButtonSettings(
                        false,
                        false,
                        false,
                        true,
                        true
                ),
                new ActionButtonSettings(
                        false,
                        true,
                        true,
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
