/*
 * Fills a GoodsDetailAdapter with extra-buy rows and later refreshes one of them. addExtraBuyItems
 * adds a bound ExtraBuyItem and a divider for each extra-buy goods entry, then a single EndItem
 * last. refreshExtraBuyItem finds a row again by counting only the ExtraBuyItem entries among the
 * adapter's items.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import util.ViewUtils;

public final class ExtraBuyPanel {

    public final GoodsDetailAdapter adapter;

    public ExtraBuyPanel(@NotNull GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @NotNull
    public final GoodsDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * 依據紅新畫面資料建構 sections
     *
     * @param purchaseData purchase information
     * @param actionListener callback function for click events from Item
     */
    public final void addExtraBuyItems(@NotNull PurchaseData purchaseData, @NotNull Function3 actionListener) {

        int index = 0;
        // Only each entry's position is used. With an empty list the adapter receives just the
        // EndItem.
        for (Object item: purchaseData.getExtraBuyGoodsList()) {
            ExtraBuyItem extraBuyItem = new ExtraBuyItem(adapter);
            extraBuyItem.bind(purchaseData, index, actionListener);
            adapter.addItem(extraBuyItem);
            adapter.addItem(new DividerItem2(1, ViewUtils.getColor(App.Companion.getContext(), R.color.gray_F5F5F5), -1, 10, 0, 16, null));
            index++;
        }

        adapter.addItem(new EndItem());
    }

    /**
     * 依據紅新畫面資料更新 item
     *
     * @param purchaseData purchase information
     * @param goodsIndex goods index
     */
    public final void refreshExtraBuyItem(@NotNull PurchaseData purchaseData, int goodsIndex) {

        List<Object> extraBuyItems = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof ExtraBuyItem) {
                extraBuyItems.add(item);
            }
        }

        // The index counts ExtraBuyItem rows only and skips dividers and other items. With items
        // [ExtraBuyItem, divider, ExtraBuyItem, divider, EndItem], goodsIndex 1 picks the second
        // ExtraBuyItem. An index past the last one does nothing.
        ExtraBuyItem item = (ExtraBuyItem) CollectionsKt.getOrNull(extraBuyItems, goodsIndex);

        if(item != null){
            item.refreshSelection(purchaseData, goodsIndex);
        }
    }
}
