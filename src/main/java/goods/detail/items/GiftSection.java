/*
 * Builds the purchase-gift part of the detail list in two steps. buildSection fills the section
 * with a visibility-tracked entry, a title header and a spacer; the tracker's callback reports
 * this section with 0 and 0 to the listener. addGiftItems later turns each item info of the
 * purchase-gift type into a notice row. It hands those rows to the adapter keyed by the header and
 * then passes the spacer to addItem.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GiftSection extends GoodsDetailAdapter.SectionItem {
    public final GoodsDetailAdapter adapter;
    public GoodsDetailAdapter.AdapterItem headerItem;
    public GoodsDetailAdapter.AdapterItem spacerItem;

    public GiftSection(GoodsDetailAdapter adapter, String title) {
        super();
        this.adapter = adapter;
        this.headerItem = new SectionTitleItem(title, -1, 0, 0, 12, null);
        this.spacerItem = new LoadingItem(300, -1);
    }

    public final void buildSection(final Function3 actionListener) {
        List items = new ArrayList();
        items.add(new VisibilityTrackedItem(this.adapter, 8, 8, new Function0() {
            public Object invoke() {
                actionListener.invoke(GiftSection.this, 0, 0);
                return Unit.INSTANCE;
            }
        }));
        items.add(this.headerItem);
        items.add(this.spacerItem);
        this.adapter.updateSection(this, items);
    }

    public final void addGiftItems(List itemInfo) {
        ArrayList items = new ArrayList();
        Iterator iterator = itemInfo.iterator();

        while (iterator.hasNext()) {
            GoodsInfoRtnGoodsData.GoodsInfoItemInfo info = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) iterator.next();
            // areEqual compares with equals and accepts a null item type, which simply does not
            // match.
            if (Intrinsics.areEqual(info.getItemType(), GoodsModuleType.PURCHASE_GIFT.getCode())) {
                PurchaseNoticeItem item = new PurchaseNoticeItem();
                String description = info.getItemDescription();
                if (description == null) {
                    description = "";
                }

                item.setContent(description);
                items.add(item);
            }
        }

        // When no entry matches, the adapter is not asked to update the header's rows, but the
        // spacer is still passed to addItem below.
        if (!items.isEmpty()) {
            this.adapter.updateSection(this.headerItem, items);
        }

        this.adapter.addItem(this.spacerItem);
    }
}
