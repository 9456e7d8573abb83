/*
 * Provides a shared top-bar configuration with all navigation flags off, using the same arguments
 * as PaymentDefaults and ListDefaults.
 */
package callback;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultConfig extends TopBarSettings {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    public DefaultConfig() {
        // Only the seventh action flag is enabled, and the other values go straight to the
        // TopBarSettings constructor.
        super(
                new NavigationButtonSettings(false, false, false, false, false),
                new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null),
                null, 4, null);
    }
}
