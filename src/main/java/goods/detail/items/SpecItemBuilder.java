/*
 * Fills a PurchaseTypeItem with one choice per type-A name, taken either from the goods info in
 * PurchaseData or from the optional info in OptionalSelectData; both paths apply the same rules.
 * The build methods work out a status per name, and the bind methods create the choices with those
 * statuses and click callbacks. The update methods recompute the statuses and pass them to
 * updateStatuses without rebuilding the choices. A status depends on the selected type-A and
 * type-B indices, where a type-B index of -1 means none is selected.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import app.goods.optional2.OptionalInfoUtils;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SpecItemBuilder extends PurchaseTypeItem {
    public SpecItemBuilder(GoodsDetailAdapter adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    /**
     * Returns one status per name, in list order. With no type B selected, every name other than
     * the selected type A is NORMAL; otherwise a name is NORMAL only if its combination exists and
     * its goods number is not exactly "0". Example: three names, typeAIndex 1 and typeBIndex 0,
     * where (0,0) has goodsNum "0" and (2,0) is not found, gives DISABLE, SELECTED, DISABLE.
     */
    public final List<PurchaseTypeItem.TypeStatus> buildPurchaseStates(PurchaseData purchaseData) {
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (String name : (List<String>) GoodsInfoExtensionsKt.getGoodsTypeANames(purchaseData.getGoodsInfo())) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            PurchaseTypeItem.TypeStatus typeStatus = PurchaseTypeItem.TypeStatus.NORMAL;
            // The selected type A is checked first, so it stays SELECTED even if its combination
            // with the selected type B is sold out.
            if (index == purchaseData.getTypeAIndex()) {
                typeStatus = PurchaseTypeItem.TypeStatus.SELECTED;
            } else if (purchaseData.getTypeBIndex() != -1) {
                // disabled when the combination with the selected type B is missing or sold out
                GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo typeInfo = GoodsInfoExtensionsKt.findMultipleTypeInfo(purchaseData.getGoodsInfo(), index, purchaseData.getTypeBIndex());
                if (typeInfo != null && !Intrinsics.areEqual(typeInfo.getGoodsNum(), "0")) {
                    typeStatus = PurchaseTypeItem.TypeStatus.NORMAL;
                } else {
                    typeStatus = PurchaseTypeItem.TypeStatus.DISABLE;
                }
            }
            arrayList.add(typeStatus);
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Applies the same rules as buildPurchaseStates to the optional info result, through
     * OptionalInfoUtils.
     */
    public final List<PurchaseTypeItem.TypeStatus> buildOptionalStates(OptionalSelectData optionalSelectData) {
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (String name : OptionalInfoUtils.listGoodsTypeANames(optionalSelectData.getOptionalInfoResult())) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            PurchaseTypeItem.TypeStatus typeStatus = PurchaseTypeItem.TypeStatus.NORMAL;
            if (index == optionalSelectData.getTypeAIndex()) {
                typeStatus = PurchaseTypeItem.TypeStatus.SELECTED;
            } else if (optionalSelectData.getTypeBIndex() != -1) {
                GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo matchingInfo = OptionalInfoUtils.findMatchingInfo(optionalSelectData.getOptionalInfoResult(), index, optionalSelectData.getTypeBIndex());
                if (matchingInfo != null && !Intrinsics.areEqual(matchingInfo.getGoodsNum(), "0")) {
                    typeStatus = PurchaseTypeItem.TypeStatus.NORMAL;
                } else {
                    typeStatus = PurchaseTypeItem.TypeStatus.DISABLE;
                }
            }
            arrayList.add(typeStatus);
            index = nextIndex;
        }
        return arrayList;
    }

    public final void bindPurchaseItems(PurchaseData purchaseData, Function2<? super SpecItemBuilder, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        ArrayList arrayList = new ArrayList();
        List<PurchaseTypeItem.TypeStatus> purchaseStates = buildPurchaseStates(purchaseData);
        int index = 0;
        // Walks the same name list that buildPurchaseStates used, so purchaseStates.get(index)
        // lines up with each name. Each choice's id is its index as a string.
        for (String name : (List<String>) GoodsInfoExtensionsKt.getGoodsTypeANames(purchaseData.getGoodsInfo())) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The loop counter changes on every pass, so the lambda captures this per-iteration
            // copy and reports the index of the choice that was clicked.
            int clickedIndex = index;
            arrayList.add(new PurchaseTypeItem.TypeData(String.valueOf(index), name, purchaseStates.get(index), (String) null, (Function0<Unit>) () -> {
                actionListener.invoke(this, clickedIndex);
                return Unit.INSTANCE;
            }, 8, (DefaultConstructorMarker) null));
            index = nextIndex;
        }
        setItems(arrayList);
    }

    public final void bindOptionalItems(OptionalSelectData optionalSelectData, Function2<? super SpecItemBuilder, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(optionalSelectData, "optionalSelectData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        ArrayList arrayList = new ArrayList();
        List<PurchaseTypeItem.TypeStatus> optionalStates = buildOptionalStates(optionalSelectData);
        int index = 0;
        for (String name : OptionalInfoUtils.listGoodsTypeANames(optionalSelectData.getOptionalInfoResult())) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int clickedIndex = index;
            // As in bindPurchaseItems, each status comes from the same optional name list, so the
            // status list and the choices have the same length and order.
            arrayList.add(new PurchaseTypeItem.TypeData(String.valueOf(index), name, optionalStates.get(index), (String) null, (Function0<Unit>) () -> {
                actionListener.invoke(this, clickedIndex);
                return Unit.INSTANCE;
            }, 8, (DefaultConstructorMarker) null));
            index = nextIndex;
        }
        setItems(arrayList);
    }

    /**
     * Only the statuses are rebuilt, and they are matched to the choices by position, so this
     * assumes the type-A name list is unchanged since bindPurchaseItems.
     */
    public final void updatePurchaseStates(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        updateStatuses(buildPurchaseStates(purchaseData));
    }

    /**
     * The optional-path counterpart of updatePurchaseStates, with the same reliance on a name list
     * unchanged since bindOptionalItems.
     */
    public final void updateOptionalStates(OptionalSelectData optionalSelectData) {
        Intrinsics.checkNotNullParameter(optionalSelectData, "optionalSelectData");
        updateStatuses(buildOptionalStates(optionalSelectData));
    }
}
