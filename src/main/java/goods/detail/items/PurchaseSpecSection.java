/*
 * Builds and refreshes the status of each second-level (type B) option in a purchase picker,
 * taking either PurchaseData or OptionalSelectData as input. An option is SELECTED when its index
 * equals typeBIndex. Otherwise it is NORMAL when typeAIndex is -1, and when a type A is chosen it
 * is DISABLE if that pairing has no info or a goods count of "0". The bind methods build the full
 * option list with callbacks, and the update methods only recompute statuses. Statuses are
 * positional, one for each name in the same order, so an update must describe the same options as
 * the last bind.
 */
package goods.detail.items;

import app.goods.optional2.OptionalInfoUtils;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;
import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseSpecSection extends PurchaseTypeItem {

    public PurchaseSpecSection(GoodsDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * Example: names [S, M, L], typeBIndex 1, typeAIndex 0, with the pairing (0, 2) having a goods
     * count of "0", gives [NORMAL, SELECTED, DISABLE]. With typeAIndex -1 it gives [NORMAL,
     * SELECTED, NORMAL].
     */
    public final List<PurchaseTypeItem.TypeStatus> buildSpecStates(PurchaseData data) {
        List<PurchaseTypeItem.TypeStatus> states = new ArrayList<>();
        List<String> typeBNames = GoodsInfoExtensionsKt.getGoodsTypeBNames(data.getGoodsInfo());
        for (IndexedValue indexedValue : CollectionsKt.withIndex(typeBNames)) {
            int index = indexedValue.getIndex();
            String typeBName = (String) indexedValue.getValue();
            final PurchaseTypeItem.TypeStatus state;
            // The selected check runs first, so the current choice shows as SELECTED even when its
            // pairing has no stock.
            if (index == data.getTypeBIndex()) {
                state = PurchaseTypeItem.TypeStatus.SELECTED;
            } else {
                if (data.getTypeAIndex() == -1) {
                    state = PurchaseTypeItem.TypeStatus.NORMAL;
                } else {
                    GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo multipleTypeInfo = GoodsInfoExtensionsKt.findMultipleTypeInfo(data.getGoodsInfo(), data.getTypeAIndex(), index);
                    // Only a missing pairing or the exact string "0" disables an option;
                    // "0".equals also lets a null count pass as enabled.
                    boolean enabled = multipleTypeInfo != null && !"0".equals(multipleTypeInfo.getGoodsNum());
                    state = enabled ? PurchaseTypeItem.TypeStatus.NORMAL : PurchaseTypeItem.TypeStatus.DISABLE;
                }
            }
            states.add(state);
        }
        return states;
    }

    /**
     * Same rules as buildSpecStates, but names and pairings come from the optional-purchase result
     * through OptionalInfoUtils.
     */
    public final List<PurchaseTypeItem.TypeStatus> buildOptionalStates(OptionalSelectData data) {
        List<PurchaseTypeItem.TypeStatus> states = new ArrayList<>();
        List<String> typeBNames = OptionalInfoUtils.listGoodsTypeBNames(data.getOptionalInfoResult());
        for (IndexedValue indexedValue : CollectionsKt.withIndex(typeBNames)) {
            int index = indexedValue.getIndex();
            String typeBName = (String) indexedValue.getValue();
            final PurchaseTypeItem.TypeStatus state;
            if (index == data.getTypeBIndex()) {
                state = PurchaseTypeItem.TypeStatus.SELECTED;
            } else {
                if (data.getTypeAIndex() == -1) {
                    state = PurchaseTypeItem.TypeStatus.NORMAL;
                } else {
                    GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo multipleTypeInfo = OptionalInfoUtils.findMatchingInfo(data.getOptionalInfoResult(), data.getTypeAIndex(), index);
                    boolean enabled = multipleTypeInfo != null && !"0".equals(multipleTypeInfo.getGoodsNum());
                    state = enabled ? PurchaseTypeItem.TypeStatus.NORMAL : PurchaseTypeItem.TypeStatus.DISABLE;
                }
            }
            states.add(state);
        }
        return states;
    }

    /**
     * Rebuilds every option row. The id is the index as text, and the callback reports this
     * section with that index. states lines up with typeBNames because both come from the same
     * goods info in the same order.
     */
    public final void bindPurchase(PurchaseData purchaseData, Function2<? super PurchaseTypeItem, ? super Integer, Unit> actionListener) {
        List<PurchaseTypeItem.TypeData> items = new ArrayList<>();
        List<PurchaseTypeItem.TypeStatus> states = buildSpecStates(purchaseData);
        List<String> typeBNames = GoodsInfoExtensionsKt.getGoodsTypeBNames(purchaseData.getGoodsInfo());
        for (IndexedValue indexedValue : CollectionsKt.withIndex(typeBNames)) {
            int index = indexedValue.getIndex();
            String typeBName = (String) indexedValue.getValue();
            items.add(new PurchaseTypeItem.TypeData(String.valueOf(index), typeBName, states.get(index), null, new Function0<Unit>() {
                public final void onSelect() {
                    actionListener.invoke(PurchaseSpecSection.this, index);
                }

                @Override
                public Unit invoke() {
                    onSelect();
                    return Unit.INSTANCE;
                }
            }, 8, null));
        }
        // Replaces the whole option list, including the callbacks captured here.
        setItems(items);
    }

    /**
     * Optional-purchase twin of bindPurchase, reading names and statuses from OptionalSelectData.
     */
    public final void bindOptional(OptionalSelectData optionalSelectData, Function2<? super PurchaseTypeItem, ? super Integer, Unit> actionListener) {
        List<PurchaseTypeItem.TypeData> items = new ArrayList<>();
        List<PurchaseTypeItem.TypeStatus> states = buildOptionalStates(optionalSelectData);
        List<String> typeBNames = OptionalInfoUtils.listGoodsTypeBNames(optionalSelectData.getOptionalInfoResult());
        for (IndexedValue indexedValue : CollectionsKt.withIndex(typeBNames)) {
            int index = indexedValue.getIndex();
            String typeBName = (String) indexedValue.getValue();
            items.add(new PurchaseTypeItem.TypeData(String.valueOf(index), typeBName, states.get(index), null, new Function0<Unit>() {
                public final void onSelect() {
                    actionListener.invoke(PurchaseSpecSection.this, index);
                }

                @Override
                public Unit invoke() {
                    onSelect();
                    return Unit.INSTANCE;
                }
            }, 8, null));
        }
        setItems(items);
    }

    /**
     * Keeps the existing rows and callbacks and only pushes freshly computed statuses, for example
     * after the type A choice changes.
     */
    public final void updatePurchase(PurchaseData purchaseData) {
        List<PurchaseTypeItem.TypeStatus> states = buildSpecStates(purchaseData);
        updateStatuses(states);
    }

    /**
     * Same as updatePurchase, but for the optional-purchase data.
     */
    public final void updateOptional(OptionalSelectData optionalSelectData) {
        List<PurchaseTypeItem.TypeStatus> states = buildOptionalStates(optionalSelectData);
        updateStatuses(states);
    }
}
