/*
 * Builds and maintains the delivery-method section of the goods detail list. buildItems lays out a
 * divider, a heading, a ReceiveSelectorAdapter and a closing divider. It wires the selector so
 * that each choice reaches the caller's listener and then triggers refreshReceive. refreshReceive
 * removes every DeliveryTypeItem from the shared adapter and hangs new ones, one per info entry of
 * the chosen receive group, under the first ReceiveSelectorAdapter it finds. refreshPurchase only
 * re-applies the selection state to that selector. refreshReceive can add rows, and
 * refreshPurchase can act, only after buildItems has placed a selector in the adapter.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import util.ViewUtils;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSection2 extends GoodsDetailAdapter.Section {
    /**
     * The shared list adapter; this section writes its items into it and searches those items on
     * refresh.
     */
    public final GoodsDetailAdapter adapter;

    public PurchaseSection2(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void buildItems(PurchaseData purchaseData, Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List items = new ArrayList();
        int color = ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg);
        items.add(new DividerItem2(1, color, -1, 10, 10));
        items.add(new GoodsTitleItem(this.adapter, "配送方式", null, 4, null));
        // This local shadows the field: inside buildItems, this.adapter is the list adapter and
        // adapter is the selector.
        ReceiveSelectorAdapter adapter = new ReceiveSelectorAdapter(this.adapter);
        // Order matters: the caller's listener sees the selection first, then the delivery rows
        // are rebuilt for the receive group index given as the third argument.
        adapter.bindReceives(purchaseData, (t, purchaseList, receiveList) -> {
            actionListener.invoke((GoodsDetailAdapter.AdapterItem) t, (Integer) purchaseList, (Integer) receiveList);
            refreshReceive(purchaseData, (Integer) receiveList);
            return Unit.INSTANCE;
        });
        items.add(adapter);
        items.add(new DividerItem2(5,0,-1,0,0,26,null));
        // Replaces this section's contents with the four items, in the order they were added.
        this.adapter.setSectionItems(this, items);
    }

    // 依所選的配送方式重建配送資訊項目
    public final void refreshReceive(PurchaseData purchaseData, int receiveList) {
        // Stale rows go into a separate list first, so the adapter's item list is not changed
        // while it is being iterated.
        Iterable adapterItems = (Iterable) adapter.getItems();
        Collection oldDeliveryTypeItems = new ArrayList();
        for (Object item : adapterItems) {
            if (item instanceof DeliveryTypeItem) {
                oldDeliveryTypeItems.add(item);
            }
        }
        // 移除舊的配送資訊
        Iterator oldIterator = ((ArrayList) oldDeliveryTypeItems).iterator();
        while (oldIterator.hasNext()) {
            adapter.removeItem((DeliveryTypeItem)oldIterator.next());
        }

        // 每次重新 add
        List newDeliveryTypeItems = new ArrayList();
        // An out-of-range group index, a null group or a null info list leaves the new list empty.
        GoodsInfoFormData.GoodsInfoGoodsReceive deliveryReceive = (GoodsInfoFormData.GoodsInfoGoodsReceive) CollectionsKt.getOrNull(GoodsInfoExtensionsKt.getGoodsReceiveList(purchaseData.getGoodsInfo()), receiveList);
        if (deliveryReceive != null) {
            List receiveInfoList = deliveryReceive.getGoodsReceiveInfoList();
            if(receiveInfoList != null) {
                                    int nextIndex = 0;

                                     Iterator infoIterator = receiveInfoList.iterator();
                    while (infoIterator.hasNext()) {
                        GoodsInfoFormData.GoodsReceiveInfo receiveInfo = (GoodsInfoFormData.GoodsReceiveInfo)infoIterator.next();
                        // itemIndex matches each entry's position, so bindInfo re-reads that same
                        // entry. Example: three entries make three items bound to indexes 0, 1 and
                        // 2.
                        int itemIndex = nextIndex++;
                        if (itemIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        DeliveryTypeItem deliveryTypeItem = new DeliveryTypeItem();
                        deliveryTypeItem.bindInfo(purchaseData, receiveList, itemIndex);
                        newDeliveryTypeItems.add(deliveryTypeItem);
                    }
            }
        }

        // With no new rows, the old rows stay removed and nothing is added in their place.
        if (newDeliveryTypeItems.isEmpty()) {
            return;
        }

        adapterItems = (Iterable) adapter.getItems();
        Collection selectorItems = new ArrayList();
        for (Object item : adapterItems) {
            // 只抓 ReceiveSelectorAdapter
            if (item instanceof ReceiveSelectorAdapter) {
                selectorItems.add(item);
            }
        }
        // Only the first selector found is used; if there is none, the new rows are dropped.
        ReceiveSelectorAdapter receiveSelectionAdapterItem = (ReceiveSelectorAdapter) CollectionsKt.firstOrNull(selectorItems);
        if (receiveSelectionAdapterItem != null) {
            // The selector is passed as the section key, so the new rows become that selector's
            // items.
            adapter.setSectionItems(receiveSelectionAdapterItem, newDeliveryTypeItems);
        }
    }

    public final void refreshPurchase(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Iterable adapterItems = adapter.getItems();
        Collection selectorItems = new ArrayList();
        for (Object item : adapterItems) {
            if (item instanceof ReceiveSelectorAdapter) {
                selectorItems.add(item);
            }
        }
        ReceiveSelectorAdapter receiveSelectionAdapterItem = (ReceiveSelectorAdapter) CollectionsKt.firstOrNull((Iterable) selectorItems);
        if (receiveSelectionAdapterItem != null) {
            // Re-applies the selection from purchaseData without rebuilding any delivery rows.
            receiveSelectionAdapterItem.bindSelection(purchaseData);
        }
    }
}
