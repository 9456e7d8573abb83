/*
 * Fixes a top-bar configuration by passing constant navigation and action settings, plus null, 4
 * and null, to TopBarSettings.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration M.
 */
public final class MemberPresetM extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final MemberPresetM INSTANCE = new MemberPresetM();

    public MemberPresetM() {
        // Identical in every argument to PresetW: only the second navigation flag is set, and the
        // action settings carry 56.
        super(
                new NavigationButtonSettings(
                        false,
                        true,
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
                        null),
                null,
                4,
                null);
    }
}
