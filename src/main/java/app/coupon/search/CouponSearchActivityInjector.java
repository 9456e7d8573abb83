/*
 * Contract the activity's component must meet, since BaseCouponSearchActivity.inject() casts to it
 * before injecting.
 */
package app.coupon.search;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity;

public interface CouponSearchActivityInjector {
    void injectActivity(CouponSearchResultActivity activity);
}
