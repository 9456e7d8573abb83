/*
 * Provides a shared top-bar configuration identical in every argument to PaymentDefaults and
 * DefaultConfig, with navigation flags all off and the seventh action flag on.
 */
package config;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class ListDefaults extends TopBarSettings {
    /**
     * Eagerly created singleton that callers share instead of constructing new copies.
     */
    public static final ListDefaults INSTANCE = new ListDefaults();

    public ListDefaults() {
        super(
                new NavigationButtonSettings(false, false, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null),
                null,
                4,
                null
        );
    }

}
