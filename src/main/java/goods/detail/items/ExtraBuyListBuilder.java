/*
 * Builds and maintains the extra-purchase section of the goods detail list inside a
 * GoodsDetailAdapter. buildItems lays out the whole section from PurchaseData and hands it to the
 * adapter. The section is a thick top divider, a summary item, one goods item per unit of quantity
 * for each selected extra-buy goods, and a closing divider. refresh and removeExtraBuyGoods
 * instead edit the adapter's current items in place. Both depend on the layout from buildItems,
 * where up to two dividers sit directly before each goods item, and they remove those dividers
 * together with the item.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;
import util.ViewUtils;

public final class ExtraBuyListBuilder extends GoodsDetailAdapter.ItemBuilder {
    public final GoodsDetailAdapter adapter;

    public ExtraBuyListBuilder(GoodsDetailAdapter goodsDetailAdapter) {
        this.adapter = goodsDetailAdapter;
    }

    /**
     * Each goods item gets the position of its goods in the selection list, not a copy number.
     * Example: two goods with quantities 2 and 1 give top divider, summary, goods 0, thin divider,
     * spacer, goods 0, thin divider, spacer, goods 1, bottom divider, which is ten items. A goods
     * with quantity 0 adds nothing.
     */
    public final void buildItems(PurchaseData purchaseData, kotlin.jvm.functions.Function3 actionListener) {
        List items = new ArrayList();
        items.add(new DividerItem2(10, 0, ViewUtils.getColor(App.Companion.getAppContext(), R.color.bottom_toolbar_bg), 0, 0, 26, null));
        ExtraBuySummaryItem extraBuySummaryItem = new ExtraBuySummaryItem(this.adapter);
        extraBuySummaryItem.setData(purchaseData, actionListener);
        items.add(extraBuySummaryItem);
        int index = 0;
        for (Object next : purchaseData.getExtraBuyGoodsSelectionList()) {
            int nextIndex = index + 1;
            // Guards against the running index wrapping negative past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int quantity = ((PurchaseData.ExtraBuyGoods) next).getQuantity();
            for (int copy = 0; copy < quantity; copy++) {
                // Only the first copy of the first goods has no dividers, so it follows the
                // summary directly. If the first goods has quantity 0, the next goods' first copy
                // still gets the dividers, because the check uses the list position.
                if (!(index == 0 && copy == 0)) {
                    items.add(new DividerItem2(1, ViewUtils.getColor(App.Companion.getAppContext(), R.color.gray_F5F5F5), -1, 10, 0, 16, null));
                    items.add(new DividerItem2(10, 0, 0, 0, 0, 30, null));
                }
                ExtraBuyGoodsItem extraBuyGoodsItem = new ExtraBuyGoodsItem();
                extraBuyGoodsItem.setPurchaseData(purchaseData, index, actionListener);
                items.add(extraBuyGoodsItem);
            }
            index = nextIndex;
        }
        items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        // The finished list is registered with the adapter as this builder's section.
        this.adapter.setSectionItems(this, items);
    }

    /**
     * Only removes or refreshes existing items. Goods newly added to the selection get no item
     * here.
     */
    public final void refresh(PurchaseData purchaseData) {
        // With an empty selection the summary row is dropped, together with the divider directly
        // above it.
        if (purchaseData.getExtraBuyGoodsSelectionList().isEmpty()) {
            ExtraBuySummaryItem extraBuySummaryItem = null;
            for (Object item : this.adapter.getItems()) {
                if (item instanceof ExtraBuySummaryItem) {
                    extraBuySummaryItem = (ExtraBuySummaryItem) item;
                    break;
                }
            }
            if (extraBuySummaryItem != null) {
                // getOrNull returns null when the summary is the adapter's first item, because the
                // position is then -1, so nothing extra is removed.
                GoodsDetailAdapter.AdapterItem previousItem = (GoodsDetailAdapter.AdapterItem) CollectionsKt.getOrNull(this.adapter.getItems(), this.adapter.indexOf(extraBuySummaryItem) - 1);
                if (previousItem instanceof DividerItem2) {
                    this.adapter.removeItem(previousItem);
                }
                this.adapter.removeItem(extraBuySummaryItem);
            }
        } else {
            // With a non-empty selection the summary stays and re-reads the purchase data in
            // place.
            ExtraBuySummaryItem extraBuySummaryItem = null;
            for (Object item : this.adapter.getItems()) {
                if (item instanceof ExtraBuySummaryItem) {
                    extraBuySummaryItem = (ExtraBuySummaryItem) item;
                    break;
                }
            }
            if (extraBuySummaryItem != null) {
                extraBuySummaryItem.refresh(purchaseData);
            }
        }
        // Scans every item in the adapter, not only this section, for goods items.
        List<ExtraBuyGoodsItem> goodsItems = new ArrayList<>();
        for (Object item : this.adapter.getItems()) {
            if (item instanceof ExtraBuyGoodsItem) {
                goodsItems.add((ExtraBuyGoodsItem) item);
            }
        }
        // Items whose goods are no longer in the purchase data
        List<ExtraBuyGoodsItem> removedItems = new ArrayList<>();
        // Matching is by goodsIndex only. All copies of the same goods share it, so they are kept
        // or removed together.
        for (ExtraBuyGoodsItem goodsItem : goodsItems) {
            PurchaseData.ExtraBuyGoods matchedGoods = null;
            for (Object goods : purchaseData.getExtraBuyGoodsSelectionList()) {
                if (((PurchaseData.ExtraBuyGoods) goods).getGoodsIndex() == goodsItem.getGoodsIndex()) {
                    matchedGoods = (PurchaseData.ExtraBuyGoods) goods;
                    break;
                }
            }
            if (matchedGoods == null) {
                removedItems.add(goodsItem);
            }
        }
        // Removal runs over a separate list so the adapter's items are not changed while they are
        // being scanned above.
        for (ExtraBuyGoodsItem extraBuyGoodsItem : removedItems) {
            GoodsDetailAdapter.AdapterItem previousItem = (GoodsDetailAdapter.AdapterItem) CollectionsKt.getOrNull(this.adapter.getItems(), this.adapter.indexOf(extraBuyGoodsItem) - 1);
            if (previousItem instanceof DividerItem2) {
                this.adapter.removeItem(previousItem);
            }
            // The position is looked up again after the first removal, which shifted the list.
            // This takes away the spacer and then the thin divider placed before a non-first copy.
            previousItem = (GoodsDetailAdapter.AdapterItem) CollectionsKt.getOrNull(this.adapter.getItems(), this.adapter.indexOf(extraBuyGoodsItem) - 1);
            if (previousItem instanceof DividerItem2) {
                this.adapter.removeItem(previousItem);
            }
            this.adapter.removeItem(extraBuyGoodsItem);
        }
    }

    /**
     * Any item that is not an ExtraBuyGoodsItem is ignored.
     */
    public final void removeExtraBuyGoods(GoodsDetailAdapter.AdapterItem adapterItem) {
        ExtraBuyGoodsItem extraBuyGoodsItem = adapterItem instanceof ExtraBuyGoodsItem ? (ExtraBuyGoodsItem) adapterItem : null;
        if (extraBuyGoodsItem == null) {
            return;
        }
        // Up to two dividers sit right before each goods item
        GoodsDetailAdapter.AdapterItem previousItem = (GoodsDetailAdapter.AdapterItem) CollectionsKt.getOrNull(this.adapter.getItems(), this.adapter.indexOf(extraBuyGoodsItem) - 1);
        if (previousItem instanceof DividerItem2) {
            this.adapter.removeItem(previousItem);
        }
        previousItem = (GoodsDetailAdapter.AdapterItem) CollectionsKt.getOrNull(this.adapter.getItems(), this.adapter.indexOf(extraBuyGoodsItem) - 1);
        if (previousItem instanceof DividerItem2) {
            this.adapter.removeItem(previousItem);
        }
        this.adapter.removeItem(extraBuyGoodsItem);
    }
}
