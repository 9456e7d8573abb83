/*
 * Builds the ship-date choices of the purchase screen as rows of a PurchaseTypeItem and keeps them
 * up to date. addShipDateItems creates one row for each date of the first SHIP_DATE form.
 * refreshShipDates computes the wanted rows, using a single fixed row when no ship date applies,
 * then calls updateStates. updateStates recomputes each row's status into the items field and
 * hands it to updateStatuses. The date-row click handlers read that same items list, so a date row
 * whose status is DISABLE ignores taps. updateStates must run after the rows are built for the
 * statuses to line up with them.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import util.ViewUtils;

public final class ShipDateSection extends PurchaseTypeItem {

    /**
     * Holds one status per row, by position, and is shared with the click handlers. It is cleared
     * and refilled on each updateStates call.
     */
    public List<PurchaseTypeItem.TypeStatus> items = new ArrayList<>();

    public ShipDateSection(@NotNull GoodsDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * 依據資料建構出貨日 sections
     *
     * @param purchaseData purchase information
     * @param actionListener callback function for click events from Item
     */
    public final void addShipDateItems(@NotNull PurchaseData purchaseData,
                                       @NotNull Function3<? super PurchaseTypeItem, ? super Integer, ? super Integer, Unit> actionListener) {

        GoodsInfoFormData.GoodsInfoGoodsTypeInfo goodsTypeInfo = purchaseData.getGoodsTypeInfo();
        // Nothing is built unless ViewUtils.isNotEmpty accepts the goods type code, so goods
        // without a type get no date rows from this method.
        if (!ViewUtils.isNotEmpty(goodsTypeInfo != null ? goodsTypeInfo.getGoodsTypeCode() : null))
            return;

        List<PurchaseTypeItem.TypeData> setItems = new ArrayList<>();

        GoodsInfoFormData shipFormData = null;
        List<GoodsInfoFormData> formDataList = purchaseData.getGoodsInfo().getFormData();
        if (formDataList != null) {
            // Only the first form whose type code maps to SHIP_DATE is used; later ones are
            // ignored.
            for (GoodsInfoFormData form : formDataList) {
                if (GoodsInfoType.Companion.fromCode(form.getFormType()) == GoodsInfoType.SHIP_DATE) {
                    shipFormData = form;
                    break;
                }
            }
        }

        if (shipFormData != null) {
            int index = 0;
            List<String> shipDates = shipFormData.getGoodsShippingDates();
            if (shipDates != null) {
                for(String date : shipDates){
                    String formName = date;
                    int curIndex = index;
                    // Each row starts NORMAL with its date as the name. curIndex is copied on each
                    // iteration so that each handler keeps its own position.
                    setItems.add(new PurchaseTypeItem.TypeData("", formName, PurchaseTypeItem.TypeStatus.NORMAL, "", () -> {
                        // The status is read when the row is tapped, not when it is built. A
                        // position with no status yet yields null, which is not DISABLE, so the
                        // tap goes through as callback(this, 0, position).
                        if (PurchaseTypeItem.TypeStatus.DISABLE != CollectionsKt.getOrNull(items, curIndex)) {
                            actionListener.invoke(ShipDateSection.this, 0, curIndex);
                        }
                        return Unit.INSTANCE;
                    }));
                    index++;
                }
            }
        }

        setItems(setItems);
    }

    /**
     * 依據紅新畫面資料建構 sections
     *
     * @param purchaseData purchase information
     * @param actionListener callback function for click events from Item
     */
    public final void refreshShipDates(@NotNull PurchaseData purchaseData,
                                       @NotNull Function3<? super PurchaseTypeItem, ? super Integer, ? super Integer, Unit> actionListener) {

        List<PurchaseTypeItem.TypeData> setItems = new ArrayList<>();

        GoodsInfoFormData shipFormData = null;
        List<GoodsInfoFormData> formDataList = purchaseData.getGoodsInfo().getFormData();
        if (formDataList != null) {
            for (GoodsInfoFormData form : formDataList) {
                if (GoodsInfoType.Companion.fromCode(form.getFormType()) == GoodsInfoType.SHIP_DATE) {
                    shipFormData = form;
                    break;
                }
            }
        }

        // Unlike addShipDateItems, this method does not check the goods type code, so rows are
        // built whenever a SHIP_DATE form exists.
        if (shipFormData != null) {
            if (purchaseData.isShippingDateNone()) {
                // The fixed row always reports index 0 and skips the DISABLE check.
                setItems.add(new PurchaseTypeItem.TypeData("", "不指定出貨日", PurchaseTypeItem.TypeStatus.NORMAL, "", () -> {
                    actionListener.invoke(ShipDateSection.this, 0, 0);
                    return Unit.INSTANCE;
                }));
            } else {
                int index = 0;
                List<String> shipDates = shipFormData.getGoodsShippingDates();
                if (shipDates != null) {
                    for(String date : shipDates){
                        int curIndex = index;
                        String formName = date;
                        setItems.add(new PurchaseTypeItem.TypeData("", formName, PurchaseTypeItem.TypeStatus.NORMAL, "", () -> {
                            if (PurchaseTypeItem.TypeStatus.DISABLE != CollectionsKt.getOrNull(items, curIndex)) {
                                actionListener.invoke(ShipDateSection.this, 0, curIndex);
                            }
                            return Unit.INSTANCE;
                        }));
                        index++;
                    }
                }
            }
        }

        // Rows are replaced when the count or a label changes; with the same labels the old rows
        // stay. The selection resets to -1 only if rows existed before. For example, going from 3
        // date rows, or a single date row, to the single fixed row resets it, while 0 rows to 2
        // keeps it.
        boolean sameRows = getItemCount() == setItems.size();
        for (int i = 0; sameRows && i < setItems.size(); i++) {
            sameRows = PurchaseTypeItem.getItems(this).get(i).getName().equals(setItems.get(i).getName());
        }
        if (!sameRows) {
            if (getItemCount() > 0) {
                purchaseData.setShippingDateIndex(-1);
            }
            replaceItems(setItems);
        }

        // Statuses are recomputed on every refresh, even when the rows were kept. They depend on
        // the selection and the enabled dates in purchaseData, not on the labels.
        updateStates(purchaseData);
    }

    /**
     * 依據目前選擇更新各出貨日的狀態
     *
     * @param purchaseData purchase information
     */
    public final void updateStates(@NotNull PurchaseData purchaseData){
        items.clear();
        // In no-ship-date mode there is exactly one status, matching the single fixed row:
        // SELECTED when the shipping date index is 0, otherwise NORMAL.
        if (purchaseData.isShippingDateNone()) {
            if (purchaseData.getShippingDateIndex() == 0) {
                items.add(PurchaseTypeItem.TypeStatus.SELECTED);
            } else {
                items.add(PurchaseTypeItem.TypeStatus.NORMAL);
            }
            updateStatuses(items);
            return;
        }

        GoodsInfoFormData shipFormData = null;
        List<GoodsInfoFormData> formDataList = purchaseData.getGoodsInfo().getFormData();
        if (formDataList != null) {
            for (GoodsInfoFormData form : formDataList) {
                if (GoodsInfoType.Companion.fromCode(form.getFormType()) == GoodsInfoType.SHIP_DATE) {
                    shipFormData = form;
                    break;
                }
            }
        }

        if (shipFormData != null){
            int index = 0;
            List<String> shipDates = shipFormData.getGoodsShippingDates();
            if (shipDates != null) {
                for(String date : shipDates){
                    // The goods type is read again for each date. Without a type code, no date is
                    // ever disabled and only the selected index matters.
                    GoodsInfoFormData.GoodsInfoGoodsTypeInfo goodsTypeInfo = purchaseData.getGoodsTypeInfo();
                    CharSequence goodsTypeCode = goodsTypeInfo != null ? goodsTypeInfo.getGoodsTypeCode() : null;
                    PurchaseTypeItem.TypeStatus state;
                    if (goodsTypeCode == null || goodsTypeCode.length() == 0) {
                        if (purchaseData.getShippingDateIndex() == index) {
                            state = PurchaseTypeItem.TypeStatus.SELECTED;
                        } else {
                            state = PurchaseTypeItem.TypeStatus.NORMAL;
                        }
                    } else {
                        // a date matching none of the selected dates is disabled
                        List<String> selectedShipDates = purchaseData.getGoodsShippingEnable();
                        boolean disabled = false;
                        // A null enabled-date list disables nothing. An empty list disables every
                        // date, because nothing can match.
                        if (selectedShipDates != null) {
                            boolean matched = false;
                            for (String selectedDate : selectedShipDates) {
                                // Matching is by substring, not equality: a label is enabled when
                                // any enabled-date entry occurs inside it. For example, the label
                                // "xy1" is enabled by the entry "y1".
                                if (date.contains(selectedDate)) {
                                    matched = true;
                                    break;
                                }
                            }
                            disabled = !matched;
                        }
                        // DISABLE takes precedence over the selection, so a disabled date at the
                        // selected index still shows as DISABLE.
                        if (disabled) {
                            state = PurchaseTypeItem.TypeStatus.DISABLE;
                        } else if (purchaseData.getShippingDateIndex() == index) {
                            state = PurchaseTypeItem.TypeStatus.SELECTED;
                        } else {
                            state = PurchaseTypeItem.TypeStatus.NORMAL;
                        }
                    }
                    items.add(state);
                    index++;
                }
            }
        }
        // Statuses follow the order of the form's dates, so position i describes row i when the
        // rows were built from that same form.
        updateStatuses(items);
    }
}
