/*
 * Shows the SIM types of the goods' applicable SIM as selectable options. buildStates walks the
 * full SIM type list, marking the entry whose index equals the purchase's selected SIM index as
 * SELECTED and every other entry NORMAL. bind walks the same list again and keeps only entries
 * whose type code matches one of three region codes. It pairs each kept entry with the state at
 * that entry's original index. refreshStates recomputes the states and passes them to
 * updateStatuses without rebuilding the options.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegionCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimTypeSection extends PurchaseTypeItem {

    public SimTypeSection(GoodsDetailAdapter adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    /**
     * Returns one state per SIM type in list order, or an empty list when there is no applicable
     * SIM or no type list. Example: three types with selected index 1 give [NORMAL, SELECTED,
     * NORMAL].
     */
    public final List buildStates(PurchaseData purchaseData) {
        List states = new ArrayList();

        GoodsInfoRtnGoodsData.GoodsInfoSim simInfo = GoodsInfoExtensionsKt.findApplySim(purchaseData.getGoodsInfo());
        if(simInfo != null) {
            List simTypeList = simInfo.getSimTypeInfo();
            if(simTypeList != null) {
                int index = 0;
                Iterator iterator = simTypeList.iterator();


                while(iterator.hasNext()) {
                    GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo type = (GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo) iterator.next();
                    // index starts at 0 and only grows, so this guard trips only if the count
                    // passes Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }


                    PurchaseTypeItem.TypeStatus status = index == purchaseData.getSimApplyTypeIndex() ? PurchaseTypeItem.TypeStatus.SELECTED : PurchaseTypeItem.TypeStatus.NORMAL;
                    states.add(status);
                    index++;
                }
            }
        }
        return states;
    }

    public final void bind(PurchaseData purchaseData, Function2 actionListener) {
        int index;
        List<PurchaseTypeItem.TypeData> mappedItems = new ArrayList<>();
        List statuses = buildStates(purchaseData);
        // 為每個 SIM 類型添加數據
        GoodsInfoRtnGoodsData.GoodsInfoSim simInfo = GoodsInfoExtensionsKt.findApplySim(purchaseData.getGoodsInfo());
        if (simInfo != null) {
            List simTypeList = simInfo.getSimTypeInfo();
            if (simTypeList != null) {
                index = 0;


                Iterator iterator = simTypeList.iterator();

                while (iterator.hasNext()) {
                    GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo typeInfo = (GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo) iterator.next();
                    // Each option captures its own position, so its click reports that entry's
                    // index and not the index reached after the loop.
                    int position = index;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String text = typeInfo.getSimNameType();
                    // An entry with any other code is skipped but still advances index. Example:
                    // if entry 0 is skipped, the next kept entry reports position 1 and takes
                    // statuses.get(1).
                    if (Intrinsics.areEqual(text, RegionCode.NN.getCode()) || Intrinsics.areEqual(typeInfo.getSimNameType(), RegionCode.PN.getCode()) || Intrinsics.areEqual(typeInfo.getSimNameType(), RegionCode.CN.getCode())) {
                        // A null type code or name is shown as "".
                        PurchaseTypeItem.TypeData typeData = new PurchaseTypeItem.TypeData((text = typeInfo.getSimNameType()) != null ? text : "", (text = typeInfo.getSimName()) != null ? text : "", (PurchaseTypeItem.TypeStatus) statuses.get(index), (String) null, () -> {
                            // A click reports this section and the entry's original list index to
                            // the listener.
                            actionListener.invoke(this, Integer.valueOf(position));
                            return Unit.INSTANCE;
                        }, 8, (DefaultConstructorMarker) null);
                        mappedItems.add(typeData);
                    }

                    index++;
                }
            }

        }
        // Replaces the displayed options with the filtered list, which may be empty.
        this.setItems(mappedItems);
    }

    // 重新計算各項目的選取狀態並更新
    public final void refreshStates(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        List statuses = buildStates(purchaseData);
        this.updateStatuses(statuses);
    }



}
