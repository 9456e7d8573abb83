/*
 * Builds the ordered header rows for a limited-buy item from one LimitBuyInfoResult. Countdown,
 * tag and detail rows are always added, and a gift row with a spacer of 1 follows when the gift
 * flag is TRUE. A spacer of 10 comes next, then a filter-state row and another spacer unless all
 * three flags checked below are false.
 */
package mapper;

import app.limitbuy2.CountdownItem;
import app.limitbuy2.FilterStateItem;
import app.limitbuy2.GiftItem;
import app.limitbuy2.GoodsDetailItem;
import app.limitbuy2.GoodsTagItem;
import app.limitbuy2.SpacerItem;
import app.text.ValueTransformer;

import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DaldeRexListMapper implements ValueTransformer {
    public List<Object> buildItems(LimitBuyInfoResult limitBuyInfoResult) {
        boolean showFilterState = true;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CountdownItem(limitBuyInfoResult, true));
        arrayList.add(new GoodsTagItem(limitBuyInfoResult));
        arrayList.add(new GoodsDetailItem(limitBuyInfoResult));
        // areEqual against TRUE treats a null gift flag as false.
        if (Intrinsics.areEqual(limitBuyInfoResult.getShowGift(), Boolean.TRUE)) {
            arrayList.add(new SpacerItem(1));
            arrayList.add(new GiftItem(limitBuyInfoResult));
        }
        arrayList.add(new SpacerItem(10));
        boolean canComment = false;
        // The filter row is dropped only when the CyleTor, TotalSalesInfo and GoodsComment flags
        // are all false. For example, false, false, true leaves showFilterState true and adds the
        // filter row.
        if (!limitBuyInfoResult.getGetCanCyleTor()) {
            if (!limitBuyInfoResult.getGetCanTotalSalesInfo()) {
                if (limitBuyInfoResult.getGetCanGoodsComment()) {
                    canComment = true;
                }
                if (!canComment) {
                    showFilterState = false;
                }
            }
        }
        if (showFilterState) {
            arrayList.add(new FilterStateItem());
            arrayList.add(new SpacerItem(10));
        }
        return arrayList;
    }

    @Override
    public Object transform(Object obj) {
        return buildItems((LimitBuyInfoResult) obj);
    }
}
