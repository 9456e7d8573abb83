/*
 * Contract the fragment's component must meet, since BaseCouponSearchFragment.inject() casts to it
 * before injecting.
 */
package app.coupon.search;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultFragment;

public interface CouponSearchFragmentInjector {
    void injectFragment(CouponSearchResultFragment fragment);
}
