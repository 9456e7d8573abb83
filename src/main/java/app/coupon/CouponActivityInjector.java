/*
 * Declares the one injection method that CouponActivityHiltBase calls on its component to inject a
 * MyCouponActivity.
 */
package app.coupon;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity;

public interface CouponActivityInjector {
    void injectMyCouponActivity(MyCouponActivity activity);
}
