/*
 * Holds coupon search state: the chosen coupon, the SearchParam to query with, a one-off event
 * stream and a stream of JS code strings. applyCoupon rewrites fields of the current SearchParam
 * in place, so setSearchParam has to run first for the coupon to reach the query. sendJsCode
 * publishes its string to the observers of jsCodeData.
 */
package coupon.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.search.share.SearchSortType;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;

import livedata.SingleLiveEvent;

public final class CouponSearchViewModel2 extends ViewModel {
    public final SingleLiveEvent<Object> events = new SingleLiveEvent<>();
    public MyCouponListResult.Coupon selectedCoupon;
    public SearchParam searchParam;
    public final MutableLiveData<String> jsCodeData = new MutableLiveData<>();

    public final MyCouponListResult.Coupon getCoupon() {
        return this.selectedCoupon;
    }

    public final LiveData<Object> getEvents() {
        return this.events;
    }

    public final SearchParam getSearchParam() {
        return this.searchParam;
    }

    public final LiveData<String> getJsCodeData() {
        return this.jsCodeData;
    }

    public final void resetEvents() {
        this.events.call();
    }

    /**
     * With a SearchParam set, its data gets the coupon number, the Hot sort code, hotKeywords set
     * to false and page "1", and the same object stays in the field. A null coupon or a null
     * number gives an empty couponCode, so passing null sets couponCode "" and selectedCoupon
     * null. With no SearchParam set, nothing is written, but the coupon is still stored.
     */
    public final void applyCoupon(MyCouponListResult.Coupon coupon) {
        SearchParam searchParam;
        SearchParam search = this.searchParam;
        if (search != null) {
            SearchParam.SearchDataParam data = search.getData();
            String couponNo = coupon != null ? coupon.getCouponNo() : null;
            if (couponNo == null) {
                couponNo = "";
            }
            data.setCouponCode(couponNo);
            search.getData().setSearchType(SearchSortType.Hot.getCode());
            search.getData().setHotKeywords(Boolean.FALSE);
            search.getData().setCurPage("1");
            searchParam = search;
        } else {
            searchParam = null;
        }
        this.searchParam = searchParam;
        this.selectedCoupon = coupon;
    }

    public final void setSearchParam(SearchParam searchParam) {
        this.searchParam = searchParam;
    }

    public final void sendJsCode(String jsCode) {
        Intrinsics.checkNotNullParameter(jsCode, "jsCode");
        // MutableLiveData.setValue has to be called on the main thread, so callers of sendJsCode
        // must be on that thread.
        this.jsCodeData.setValue(jsCode);
    }
}
