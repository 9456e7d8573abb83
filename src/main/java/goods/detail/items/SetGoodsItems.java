/*
 * Builds and refreshes the set-goods section of the goods detail list. addSetGoods turns the
 * set-goods list in PurchaseData into a header followed by one SetGoodsItem per entry, separated
 * by dividers, and installs them as this section's content. refreshSelection later pushes new
 * purchase data into every SetGoodsItem the adapter holds.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import app.text.AppFunctionState;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SetGoodsItems extends GoodsDetailAdapter.SectionItem {
    private final GoodsDetailAdapter adapter;

    public SetGoodsItems(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public final void addSetGoods(PurchaseData purchaseData, Function3<? super Object, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout = purchaseData.getGoodsInfo().getSetGoodsLayout();
        if (setGoodsLayout == null) {
            setGoodsLayout = CollectionsKt.emptyList();
        }
        // With no entries the section content is left as it is, without even a header.
        if (setGoodsLayout.isEmpty()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        GoodsInfoRtnGoodsData.MakeupInfo makeupInfo = purchaseData.getGoodsInfo().getMakeupInfo();
        // The makeup header is used only when all three checks pass:
        // AppFunctionState.isFunctionDisabled returns true for "perfectMakeup", the makeup info
        // exists with its flag exactly TRUE, and the icon is not hidden. A null makeup info or
        // flag falls through to the plain header.
        if (AppFunctionState.isFunctionDisabled("perfectMakeup")
                && (makeupInfo != null ? Intrinsics.areEqual(makeupInfo.isMakeupEnable(), Boolean.TRUE) : false)
                && !purchaseData.isHideMakeupIcon()) {
            String entryIconURL = makeupInfo.getEntryIconURL();
            arrayList2.add(new MakeupTitleItem2(entryIconURL == null ? "" : entryIconURL, (item) -> {
                // A tap on the makeup header reports this section with the camera id and position
                // 0.
                actionListener.invoke(this, R.id.icCameraSet, 0);
                return Unit.INSTANCE;
            }));
        } else {
            arrayList2.add(new SetGoodsTitleItem());
        }

        int index = 0;
        for (GoodsInfoRtnGoodsData.GoodsInfoSetGoods goods : setGoodsLayout) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Dividers go only between entries. Three entries give header, item, divider, item,
            // divider, item: six items in all.
            if (index != 0) {
                arrayList2.add(new DividerItem());
            }
            SetGoodsItem setGoodsItem = new SetGoodsItem(this.adapter);
            // Each item is bound to its own index. Its callback forwards the item's data, position
            // and id unchanged to the section's listener.
            setGoodsItem.bindSetGoods(purchaseData, index, (data, pos, id) -> {
                Intrinsics.checkNotNullParameter(data, "data");
                actionListener.invoke(data, (Integer) pos, (Integer) id);
                return Unit.INSTANCE;
            });
            arrayList2.add(setGoodsItem);
            index = nextIndex;
        }
        this.adapter.updateSection(this, arrayList2);
    }

    public final void refreshSelection(PurchaseData purchaseData, int setGoodsId) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // Collects SetGoodsItem instances from all items the adapter holds, not only this
        // section's.
        Iterable iterable = (Iterable) this.adapter.getItems();

        List<SetGoodsItem> items = new ArrayList<>();
        for (Object t : iterable) {
            if (t instanceof SetGoodsItem) {
                items.add((SetGoodsItem) t);
            }
        }
        Iterator<SetGoodsItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            iterator.next().updatePurchasable(purchaseData);
        }

        // This second scan starts only after every item has had its purchasable state updated, and
        // then updates each item's image for the given set-goods id.
        Iterable iterable2 = (Iterable) this.adapter.getItems();
        List<SetGoodsItem> arrayList = new ArrayList<>();
        for (Object t : iterable2) {
            if (t instanceof SetGoodsItem) {
                arrayList.add((SetGoodsItem) t);
            }
        }
        Iterator<SetGoodsItem> iterator2 = arrayList.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().updateImage(purchaseData, setGoodsId);
        }
    }

}
