/*
 * Singleton TopBarSettings for coupon search. The no-argument constructor passes fixed
 * NavigationButtonSettings and ActionButtonSettings flags to the superclass, so every instance
 * carries the same settings.
 */
package app.coupon.search;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultCouponSearchConfig extends TopBarSettings {
    public static final DefaultCouponSearchConfig INSTANCE = new DefaultCouponSearchConfig();

    public DefaultCouponSearchConfig() {
        super(
                new NavigationButtonSettings(false, true, false, false, false),
                new ActionButtonSettings(false, true, true, false, false, false, false, false, 120, null),
                null,
                4, null
        );
    }
}
