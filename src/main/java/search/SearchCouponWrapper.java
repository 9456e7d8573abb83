/*
 * Wraps a coupon as a search list item with a fixed view type; equality, hash and text form depend
 * only on the coupon.
 */
package search;

import app.search2.SearchItem;
import kotlin.jvm.internal.Intrinsics;
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult;

public final class SearchCouponWrapper implements SearchItem {

    public final MyCouponListResult.Coupon coupon;

    @Override
    public int getViewType() {
        // Every instance returns 256, so all coupon rows share one view type, distinct from the
        // 512 used by SearchGoodsItem.
        return 256;
    }

    public SearchCouponWrapper(MyCouponListResult.Coupon couponData) {
        Intrinsics.checkNotNullParameter(couponData, "couponData");
        this.coupon = couponData;
    }

    public final MyCouponListResult.Coupon getCoupon() {
        return this.coupon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchCouponWrapper)) {
            return false;
        }
        SearchCouponWrapper searchCouponWrapper = (SearchCouponWrapper) other;
        // Two wrappers are equal exactly when their coupons are equal under the coupon's own
        // equals.
        if (!Intrinsics.areEqual(this.coupon, searchCouponWrapper.coupon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the coupon, so equal wrappers always have equal hashes.
        return this.coupon.hashCode();
    }

    @Override
    public String toString() {
        return "SearchCouponWrapper(couponData=" + this.coupon + ")";
    }
}
