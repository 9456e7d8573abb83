/*
 * Flattens one gift activity into rows for a FlexibleAdapter. The rows are an optional
 * activity-way row, then, for each mine-bex column, an optional title row and one picture row per
 * non-null goods entry. The caller hands the activity over with setGiftActivity and then calls
 * buildItems, which refills the shared items list and pushes it with updateDataSet. Only the very
 * last picture row gets false as its second argument; every other picture row gets true.
 */
package app.minebex;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;

import goodsdetail.ActivityWayItem;
import goodsdetail.GiftActivityTitleItem;
import goodsdetail.MineBexPicItem;

import java.util.ArrayList;
import java.util.List;

public class GiftActivityAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    public List items = new ArrayList<>();
    public GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity = null;

    public GiftActivityAdapter() {
        super(new ArrayList());
    }

    public void buildItems() {
        // items is reused on every build, so clearing it first keeps rows from an earlier build
        // from doubling up.
        items.clear();

        if (giftActivity != null) {
            if (giftActivity.getGiftActivityWay() != null && !giftActivity.getGiftActivityWay().isEmpty())
                items.add(new ActivityWayItem(giftActivity.getGiftActivityWay()));

            if (giftActivity.getMineBex() != null && giftActivity.getMineBex().size() > 0) {
                List<GoodsInfoGoodsAction.GoodsInfoMineBex> mineBexList = giftActivity.getMineBex();

                for (int i = 0; i < mineBexList.size(); i++) {
                    if (mineBexList.get(i).getMineBexColumnTitle() != null && !mineBexList.get(i).getMineBexColumnTitle().isEmpty())
                        items.add(new GiftActivityTitleItem(mineBexList.get(i).getMineBexColumnTitle()));

                    if (mineBexList.get(i).getGoodsInfoList() != null && mineBexList.get(i).getGoodsInfoList().size() > 0) {
                        List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> goodsInfoList = mineBexList.get(i).getGoodsInfoList();

                        for (int j = 0; j < goodsInfoList.size(); j++) {
                            if (goodsInfoList.get(j) != null) {
                                // Both operands are plain booleans, so & gives the same result as
                                // &&. For columns of 2 and 3 goods, only i=1, j=2 gives false. If
                                // the last column has no goods, or its last entry is null, no row
                                // gets false.
                                if ((i + 1 == mineBexList.size()) & (j + 1 == goodsInfoList.size()))
                                    items.add(new MineBexPicItem(goodsInfoList.get(j),false, null));
                                else
                                    items.add(new MineBexPicItem(goodsInfoList.get(j),true, null));
                            }
                        }
                    }
                }
            }
        }

        // When giftActivity is null, the empty list is pushed, which clears the shown rows.
        updateDataSet(items, false);
    }

    public void setGiftActivity(GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity) {
        this.giftActivity = giftActivity;
    }

}
