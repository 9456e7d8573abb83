/*
 * Fixes a top-bar configuration whose only set flag is the second navigation flag and whose action
 * settings carry 120 instead of the 56 used by PresetW, otherwise identical.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Preset configuration E.
 */
public final class MemberPresetE extends TopBarSettings {

    /**
     * Shared instance built at class load.
     */
    public static final MemberPresetE INSTANCE = new MemberPresetE();

    public MemberPresetE() {
        super(
                new NavigationButtonSettings(false,true,false,false,false),
                new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null),
                null,
                4,
                null );
    }
}
