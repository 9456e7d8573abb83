/*
 * Fills and updates the purchase part of the goods detail list through the shared
 * GoodsDetailAdapter. updateSection has to run first: it stores the action listener and replaces
 * the group's items with a divider followed by an ExtraBuySection header. updateOptionalSection
 * then switches between that header and an ExtraBuySummarySection as the extra-buy selection list
 * changes, and updateTravelCard rebuilds the header's items. Both of these methods search all of
 * the adapter's items, not only this group's, and act on the first match of the type they need.
 */
package goods.detail.items;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 購買區塊群組
 */
public final class PurchaseSectionGroup extends GoodsDetailAdapter.SectionGroup {
    /**
     * Starts as the no-op listener, so a summary that updateOptionalSection builds before
     * updateSection has run gets a listener that does nothing.
     */
    public Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer, Unit> actionListener = NoOpPurchaseListener.INSTANCE;
    public final GoodsDetailAdapter adapter;
    /**
     * A three-argument function that ignores its input; super(3) records that arity.
     */
    public static final class NoOpPurchaseListener extends Lambda<Unit> implements Function3<GoodsDetailAdapter.AdapterItem, Integer, Integer, Unit> {

        public static final NoOpPurchaseListener INSTANCE = new NoOpPurchaseListener();

        public void invoke(@NotNull GoodsDetailAdapter.AdapterItem adapterItem, int i, int i2) {
            Intrinsics.checkNotNullParameter(adapterItem, "<anonymous parameter 0>");
        }

        @Override
        public Unit invoke(GoodsDetailAdapter.AdapterItem adapterItem, Integer i, Integer i2) {
            // Unboxes the Integer arguments, so a null index throws NullPointerException here.
            invoke(adapterItem, i.intValue(), i2.intValue());
            return Unit.INSTANCE;
        }

        public NoOpPurchaseListener() {
            super(3);
        }

    }

    public void updateSection(@NotNull PurchaseData purchaseData, @NotNull Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Kept so that a summary built later by updateOptionalSection reports to the same listener
        // as the header.
        this.actionListener = actionListener;
        List items = new ArrayList();

        items.add(new DividerItem2(10,0,0,0,0, 
            30, null));
        // The header receives the purchase data and the listener before it is added to the list.
        ExtraBuySection extraBuySection = new ExtraBuySection(adapter);
        extraBuySection.updateHeader(purchaseData, actionListener);
        items.add(extraBuySection);

        // Hands the adapter this group's new list of two entries: the divider, then the header.
        adapter.replaceSectionItems(this, items);
    }

    public void updateOptionalSection(@NotNull PurchaseData purchaseData) {
        Object extraBuySection;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");

        // Linear scan; if the loop ends with null, no summary is in the list.
        Iterator it = adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                extraBuySection = null;
                break;
            }
            extraBuySection = it.next();
            if (extraBuySection instanceof ExtraBuySummarySection) {
                break;
            }
        }
        ExtraBuySummarySection extraBuySummarySection = (ExtraBuySummarySection) extraBuySection;

        // An empty selection list removes the summary. No ExtraBuySection is put back; only
        // updateSection rebuilds one.
        if (purchaseData.getExtraBuyGoodsSelectionList().isEmpty()) {
            if (extraBuySummarySection != null) {
                adapter.removeItem(extraBuySummarySection);
            }
            return;
        }

        // A summary already exists, so it is refreshed in place rather than built again.
        if (extraBuySummarySection != null) {
            extraBuySummarySection.refreshSummary(purchaseData);
            return;
        }

        Iterator it2 = adapter.getItems().iterator();
        while (true) {
            if (!it2.hasNext()) {
                extraBuySection = null;
                break;
            }
            extraBuySection = it2.next();
            if (extraBuySection instanceof ExtraBuySection) {
                break;
            }
        }
        ExtraBuySection extraBuySection2 = (ExtraBuySection) extraBuySection;
        // Without a header there is nothing to swap, so the call does nothing.
        if (extraBuySection2 == null) {
            return;
        }
        GoodsDetailAdapter goodsDetailAdapter = adapter;
        ExtraBuySummarySection newExtraBuySummarySection = new ExtraBuySummarySection(adapter);
        newExtraBuySummarySection.setPurchaseData(purchaseData, actionListener);
        // The new summary is built with the stored listener and then passed to replaceItem
        // together with the header it is to stand in for.
        goodsDetailAdapter.replaceItem(extraBuySection2, newExtraBuySummarySection);
    }

    /**
     * Finds the first ExtraBuySection in the adapter and rebuilds its items from purchaseData; if
     * the list has no such header, it does nothing.
     */
    public void updateTravelCard(@NotNull PurchaseData purchaseData) {
        Object travelCardSection;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Iterator items = adapter.getItems().iterator();
        while (true) {
            if (!items.hasNext()) {
                travelCardSection = null;
                break;
            }
            travelCardSection = items.next();
            if (travelCardSection instanceof ExtraBuySection) {
                break;
            }
        }
        ExtraBuySection extraBuySection = (ExtraBuySection) travelCardSection;
        if (extraBuySection == null) {
            return;
        }
        extraBuySection.buildItems(purchaseData);
    }

    public PurchaseSectionGroup(@NotNull GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

}
