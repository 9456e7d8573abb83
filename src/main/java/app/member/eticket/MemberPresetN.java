/*
 * Fixes a top-bar configuration by passing constant navigation and action settings, plus null, 4
 * and null, to TopBarSettings.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration N.
 */
public final class MemberPresetN extends TopBarSettings {

    /**
     * Shared instance built at class load; the public constructor can still create more.
     */
    public static final MemberPresetN INSTANCE = new MemberPresetN();

    public MemberPresetN() {
        // Identical in every argument to PresetY: every navigation flag is false, only the seventh
        // action flag is set, and the value is 56.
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
                        true,
                        false,
                        56,
                        null),
                null,
                4,
                null);
    }
}
