/*
 * Wraps one goods search result, required non-null, as a list entry shown with the single EDM
 * goods layout.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

public final class GoodsListItem implements SearchItem {

    public final GoodsInfoListResult goodsListResult;

    public GoodsListItem(GoodsInfoListResult goodsInfoListResult) {
        // The null check reports the parameter name as "rawData".
        Intrinsics.checkNotNullParameter(goodsInfoListResult, "rawData");
        this.goodsListResult = goodsInfoListResult;
    }

    @Override
    public int getViewType() {
        return SearchItem.layouts.getGoodsSingleEdmLayout();
    }

    public final GoodsInfoListResult getGoodsListResult() {
        return this.goodsListResult;
    }
}
