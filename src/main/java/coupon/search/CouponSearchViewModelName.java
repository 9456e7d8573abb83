/*
 * Returns a fixed, fully qualified view-model class name as a plain string.
 */
package coupon.search;

public abstract class CouponSearchViewModelName {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.coupon.search.viewmodel.CouponSearchViewModel";
    }
}
