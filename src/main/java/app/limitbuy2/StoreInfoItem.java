/*
 * Supplies data for the store, specification and compliance rows of a limit-buy goods record. The
 * caller passes in the view type, so one class serves several kinds of row. Missing goods data
 * becomes an empty list, an empty string or false, never null.
 */
package app.limitbuy2;

import com.dorviria.mobile.domain.data.model.common.AvailableStoreResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.List;

import app.model.product.ProductType;

import dalderex.ContentLayoutProvider;

import kotlin.collections.CollectionsKt;

public final class StoreInfoItem implements ContentLayoutProvider {

    public final LimitBuyInfoResult infoResult;

    public final int viewType;

    public StoreInfoItem(LimitBuyInfoResult infoResult, int viewType) {
        this.infoResult=infoResult;
        this.viewType=viewType;
    }

    @Override
    public int getLayoutId() {
        return this.viewType;
    }

    public final List<AvailableStoreResult> getAvailableStores() {
        LimitGoodsResult goods = this.infoResult.getGoods();
        List<AvailableStoreResult> availableStore = goods != null ? goods.getAvailableStore() : null;
        // A missing goods entry or store list gives an empty list.
        return availableStore == null ? CollectionsKt.emptyList() : availableStore;
    }

    public final String getComplianceUrl() {
        // A fixed page bundled in the app's assets and read through the file URL scheme Android
        // uses for its asset folder.
        return "file:///android_asset/ec_compliance.html";
    }

    public final String getFsSpec() {
        String fsSpec = this.infoResult.getFsSpec();
        return fsSpec == null ? "" : fsSpec;
    }

    public final boolean isSetType() {
        LimitGoodsResult goods = this.infoResult.getGoods();
        if (goods == null) {
            return false;
        }
        Integer goodsType = goods.getGoodsType();
        // Returns false when the goods type is missing; only the code of ProductType.Set counts as
        // a set.
        return goodsType != null && goodsType.intValue() == ProductType.Set.getCode();
    }
}
