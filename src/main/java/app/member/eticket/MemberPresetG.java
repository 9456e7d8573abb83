/*
 * Fixes a top-bar configuration by passing constant navigation and action settings, plus null, 4
 * and null, to TopBarSettings.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration G.
 */
public final class MemberPresetG extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final MemberPresetG INSTANCE = new MemberPresetG();

    public MemberPresetG() {
        // Navigation flags two, four and five and action flags two and three are set, with 120 for
        // the action settings; MemberPresetH differs only in the second navigation flag.
        super(
                new NavigationButtonSettings(
                        false,
                        true,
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
