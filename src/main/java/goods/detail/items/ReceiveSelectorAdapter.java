/*
 * Turns the goods receive list of a PurchaseData into the option entries of a PurchaseTypeItem.
 * The entry whose index equals the purchase's delivery type index is marked SELECTED and all
 * others NORMAL. bindReceives builds full TypeData entries with click callbacks and replaces the
 * items. bindSelection computes only the statuses, one per receive in the same list order, and
 * passes them to updateStatuses.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReceiveSelectorAdapter extends PurchaseTypeItem {
    public ReceiveSelectorAdapter(GoodsDetailAdapter goodsDetailAdapter) {
        super(goodsDetailAdapter);
        Intrinsics.checkNotNullParameter(goodsDetailAdapter, "adapter");
    }

    /**
     * Null code, type and content become "". A delivery type index that matches no position, such
     * as -1, leaves every entry NORMAL.
     */
    public final void bindReceives(PurchaseData purchaseData, final kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : GoodsInfoExtensionsKt.getGoodsReceiveList(purchaseData.getGoodsInfo())) {
            int nextIndex = i + 1;
            // i turns negative only after Integer.MAX_VALUE elements, and the Kotlin helper then
            // throws instead of handing out a wrong index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoFormData.GoodsInfoGoodsReceive goodsInfoGoodsReceive = (GoodsInfoFormData.GoodsInfoGoodsReceive) obj;

            PurchaseTypeItem.TypeStatus status = i == purchaseData.getDeliveryTypeIndex() ? PurchaseTypeItem.TypeStatus.SELECTED : PurchaseTypeItem.TypeStatus.NORMAL;
            String goodsReceiveCode = goodsInfoGoodsReceive.getGoodsReceiveCode();
            String receiveCode = goodsReceiveCode == null ? "" : goodsReceiveCode;
            String goodsReceiveType = goodsInfoGoodsReceive.getGoodsReceiveType();
            String receiveType = goodsReceiveType == null ? "" : goodsReceiveType;
            String goodsReceiveContent = goodsInfoGoodsReceive.getGoodsReceiveContent();
            // A final copy of the index for the callback: tapping the third entry calls
            // actionListener with this adapter, 0 and position 2.
            final int position = i;


            final PurchaseTypeItem.TypeData typeData = new PurchaseTypeItem.TypeData(receiveCode, receiveType, status, goodsReceiveContent == null ? "" : goodsReceiveContent, new Function0() {
                @Override
                public final Object invoke() {

                    actionListener.invoke(ReceiveSelectorAdapter.this, 0, Integer.valueOf(position));
                    return Unit.INSTANCE;
                }
            });


            arrayList.add(typeData);
            i = nextIndex;
        }
        setItems(arrayList);
    }

    public final void bindSelection(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : GoodsInfoExtensionsKt.getGoodsReceiveList(purchaseData.getGoodsInfo())) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoFormData.GoodsInfoGoodsReceive goodsInfoGoodsReceive = (GoodsInfoFormData.GoodsInfoGoodsReceive) obj;
            // Runs the same loop as bindReceives but keeps only the status, so the list lines up
            // with the entries by position. With delivery type index 1 and three receives it holds
            // NORMAL, SELECTED, NORMAL.
            arrayList.add(i == purchaseData.getDeliveryTypeIndex() ? PurchaseTypeItem.TypeStatus.SELECTED : PurchaseTypeItem.TypeStatus.NORMAL);
            i = nextIndex;
        }
        updateStatuses(arrayList);
    }
}
