/*
 * Supplies a fixed top-bar configuration as a shared instance, with every navigation flag off and
 * only the seventh action flag enabled.
 */
package app.evledor.history;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class PaymentDefaults extends TopBarSettings {
    /**
     * Eagerly created shared instance; the public constructor still allows separate copies with
     * the same settings.
     */
    public static final PaymentDefaults INSTANCE = new PaymentDefaults();

    public PaymentDefaults() {
        // These arguments match DefaultConfig and ListDefaults exactly.
        super(
                new NavigationButtonSettings(false, false, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null),
                null,
                4,
                null
        );
    }
}
