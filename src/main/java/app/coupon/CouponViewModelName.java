/*
 * Returns the fully qualified class name of the coupon view model as a constant string.
 */
package app.coupon;

public abstract class CouponViewModelName {
    public static String getViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel";
    }
}
