/*
 * Fixes one TopBarSettings preset, with a single navigation flag on and every action flag off, as
 * a shared defaultStyle instance that the coupon preview passes to its top bar.
 */
package app.coupon;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class CouponBottomBarStyle extends TopBarSettings {
    public static final CouponBottomBarStyle defaultStyle = new CouponBottomBarStyle();

    public CouponBottomBarStyle() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, false, false, 0x78, null), null, 4, null);
    }
}
