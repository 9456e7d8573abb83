/*
 * Holds a list of goods results as one list-level item with view type 1003. It can split that list
 * into GoodsItemWrapper entries, each of which remembers its zero-based place in the list.
 */
package app.home.model;

import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import java.util.ArrayList;
import java.util.List;

import app.list.LimitProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GoodsInfoListWrapper implements LimitProvider {
    public final List<GoodsInfoListResult> goodsInfoList;
    public final int viewType;

    public GoodsInfoListWrapper(List<GoodsInfoListResult> goodsInfo) {
        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
        this.goodsInfoList = goodsInfo;
        this.viewType = 1003;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final List<GoodsInfoListResult> getGoodsInfoList() {
        return this.goodsInfoList;
    }

    /**
     * Returns a new list in the same order. For three goods the positions are 0, 1 and 2, which
     * getDisplayIndex shows as 1, 2 and 3; an empty list gives an empty result.
     */
    public final List<GoodsItemWrapper> toGoodsItems() {
        List<GoodsItemWrapper> items = new ArrayList<>();

        int index = 0;
        for (Object item : this.goodsInfoList) {
            int currentIndex = index++;
            // The counter turns negative only after Integer.MAX_VALUE items. throwIndexOverflow
            // then throws rather than handing out a negative position.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoListResult goods = (GoodsInfoListResult) item;
            items.add(new GoodsItemWrapper(goods, currentIndex));
        }

        return items;
    }
}
