/*
 * Holds goods-detail page state for observers. It keeps a default or loaded page-info triple and
 * pushes detail and tracking events through LiveData. setDetailInfo both replaces pageInfo and
 * emits it; postEvent emits category, action and label.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Triple;

public final class GoodsDetailActivityViewModel extends ViewModel {
    public final MutableLiveData<Triple> eventLiveData;
    public final MutableLiveData<Triple> detailLiveData;

    public boolean isLoaded;
    public Triple pageInfo;

    public GoodsDetailActivityViewModel() {
        // Before any detail arrives, pageInfo holds the view-goods string resource with empty code
        // and name, and isLoaded is false.
        this.pageInfo = new Triple(R.string.ga_view_goods, "", "");
        this.detailLiveData = new MutableLiveData<>();
        this.eventLiveData = new MutableLiveData<>();
    }

    public final boolean isLoaded() {
        return isLoaded;
    }

    public final Triple getPageInfo() {
        return pageInfo;
    }

    public final LiveData<Triple> getEventLiveData() {
        return eventLiveData;
    }

    public final LiveData<Triple> getDetailLiveData() {
        return detailLiveData;
    }

    /**
     * Stores the triple, marks the model loaded and emits it. Because setValue is used, this must
     * run on the main thread.
     */
    public final void setDetailInfo(int resId, String code, String name) {
        Triple triple = new Triple(resId, code, name);
        this.pageInfo = triple;
        this.isLoaded = true;
        this.detailLiveData.setValue(triple);
    }

    /**
     * Each call emits a new triple, so observers see only the latest if several are posted before
     * they run; this also requires the main thread.
     */
    public final void postEvent(String category, String action, String label) {
        this.eventLiveData.setValue(new Triple(category, action, label));
    }
}
