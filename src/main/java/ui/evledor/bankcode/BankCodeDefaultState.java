/*
 * Supplies one fixed top bar setup through the shared Default instance, whose constructor hands
 * hard-coded navigation and action button settings to TopBarSettings; nothing in it changes after
 * construction, so every user of Default sees the same values.
 */
package ui.evledor.bankcode;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * Top bar configuration with fixed navigation and action button states.
 */
public final class BankCodeDefaultState extends TopBarSettings {
    /**
     * Shared default instance of [BankCodeDefaultState].
     */
    public static final BankCodeDefaultState Default = new BankCodeDefaultState();

    public BankCodeDefaultState() {
        // The trailing null, 4, null arguments are passed to the TopBarSettings constructor
        // exactly as given, after the two settings objects.
        super(
                new NavigationButtonSettings(false, true, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, false, false, 56, null),
                null, 4, null
        );
    }
}
