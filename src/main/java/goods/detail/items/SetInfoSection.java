/*
 * Shows the goods' multi-set choose list as selectable type items. buildSelectStates turns each
 * entry's highlight flag into a status. bindSetItems pairs each status with that entry's goods
 * code and set type and hands the finished list to setItems inherited from PurchaseTypeItem. Both
 * methods walk the same list in the same order, so a status lines up with its entry by position.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

/*
組合商品選項區塊
 */
public final class SetInfoSection extends PurchaseTypeItem {

    /**
     * Only isHighlighted() equal to Boolean.TRUE gives SELECTED; FALSE and null both give NORMAL,
     * one status per entry.
     */
    public final List<PurchaseTypeItem.TypeStatus> buildSelectStates(PurchaseData data) {
        List<PurchaseTypeItem.TypeStatus> list = new ArrayList<>();
        GoodsInfoRtnGoodsData goodsData = data.getGoodsInfo();
        for (GoodsInfoRtnGoodsData.SetInfoList it : (List<GoodsInfoRtnGoodsData.SetInfoList>) GoodsInfoExtensionsKt.getMultiSetInfoChooseList(goodsData)) {
            list.add(Intrinsics.areEqual(it.isHighlighted(), Boolean.TRUE) ? PurchaseTypeItem.TypeStatus.SELECTED : PurchaseTypeItem.TypeStatus.NORMAL);
        }
        return list;
    }

    /**
     * Replaces the section's items with one PurchaseTypeItem.TypeData per set info entry. Clicking an item reports
     * this section and the item's position to actionListener.
     */
    public final void bindSetItems(PurchaseData purchaseData,
                                   Function2 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List<PurchaseTypeItem.TypeData> items = new ArrayList<>();
        List<PurchaseTypeItem.TypeStatus> states = buildSelectStates(purchaseData);
        int index = 0;
        for (Object item : GoodsInfoExtensionsKt.getMultiSetInfoChooseList(purchaseData.getGoodsInfo())) {
            int nextIndex = index + 1;
            // The counter turns negative only after passing Integer.MAX_VALUE, and
            // throwIndexOverflow then stops the loop.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoRtnGoodsData.SetInfoList setInfoList = (GoodsInfoRtnGoodsData.SetInfoList) item;
            String goodsCode;
            String setType;
            PurchaseTypeItem.TypeStatus state;
            // A separate final copy is captured so each click reports its own position; the third
            // entry reports actionListener.invoke(this, 2).
            final int itemIndex = index;
            // Null goods codes and set types become "", and a missing status falls back to NORMAL
            // through getOrNull.
            items.add(new PurchaseTypeItem.TypeData(
                    (String) ((goodsCode = setInfoList.getGoodsCode()) == null ? "" : goodsCode),
                    (String) ((setType = setInfoList.getSetType()) == null ? "" : setType),
                    (PurchaseTypeItem.TypeStatus) ((state = CollectionsKt.getOrNull(states, index)) == null ? PurchaseTypeItem.TypeStatus.NORMAL : state),
                    null,
                    new Function0() {
                        @Override
                        public Object invoke() {
                            actionListener.invoke(SetInfoSection.this, itemIndex);
                            return Unit.INSTANCE;
                        }
                    },
                    8, null));
            index = nextIndex;
        }
        setItems(items);
    }

    public SetInfoSection(GoodsDetailAdapter adapter) {
        super(adapter);
        // The adapter is checked after super(adapter) has already received it.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }
}
