/*
 * Builds the set-goods block from the goods info's set layout and later refreshes the selection of
 * its rows. addSetGoodsSection creates one SetGoodsItem2 per set entry and binds each with its
 * position and the caller's listener. refreshSetGoodsSelection updates those rows in place from
 * new PurchaseData.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class SetGoodsSection extends GoodsDetailAdapter.CustomItem {
    private final GoodsDetailAdapter adapter;

    public SetGoodsSection(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public final void addSetGoodsSection(PurchaseData purchaseData, Function3 actionListener) {
        List setGoodsData = purchaseData.getGoodsInfo().getSetGoodsLayout();
        if (setGoodsData == null) {
            setGoodsData = CollectionsKt.emptyList();
        }
        List items = (List) (new ArrayList());
        // With no set goods, the method returns before setSectionItems, so whatever the adapter
        // held for this section is left as it was.
        if (setGoodsData.isEmpty()) {
            return;
        }
        items.add(new SetGoodsTitleSection());
        int index = 0;
        for (Object element : setGoodsData) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            GoodsInfoRtnGoodsData.GoodsInfoSetGoods goods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) element;

            SetGoodsItem2 tmp = new SetGoodsItem2(this.adapter);
            tmp.bindItem(purchaseData, index, actionListener);
            items.add(tmp);
            index = nextIndex;
        }

        // The divider is inserted at position 0 after the loop, so it ends up before the title:
        // two set goods give [divider, title, item 0, item 1].
        items.add(0, new DividerItem2(10, 0, 0, 0, 0, 30, null));
        this.adapter.setSectionItems(this, (List) items);
    }

    public final void refreshSetGoodsSelection(PurchaseData purchaseData) {
        // Scans every item in the adapter, not just this section's, so every SetGoodsItem2 present
        // is refreshed.
        Iterable currentList = (Iterable) this.adapter.getItems();
        Collection destination = (Collection) (new ArrayList());
        for (Object element : currentList) {
            if (element instanceof SetGoodsItem2) {
                destination.add(element);
            }
        }

        for (Object element : (List) destination) {
            ((SetGoodsItem2) element).refresh(purchaseData);
        }

    }
}
