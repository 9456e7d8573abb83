/*
 * Builds and updates the shipping-date part of the purchase form in the goods detail list.
 * showPurchaseForm must run first: it stores the action listener and fills this section with a
 * divider, a title item, a ShipDateSection and a closing divider. updateShippingOptions then works
 * out which ship dates have stock for the selected goods type, writes the result into PurchaseData
 * and has the ShipDateSection redraw. The two hint methods find the title item by its title text
 * and set or clear its notice. Every ship-date callback goes through getListener, so all of them
 * share the one stored listener.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.List;

import adapter.GoodsDetailAdapter;
import adapter.GoodsDetailAdapter.AdapterItem;
import util.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSection extends GoodsDetailAdapter.Section {
    public final GoodsDetailAdapter adapter;
    /**
     * Unset until showPurchaseForm or setListener runs; reading it through getListener before then
     * throws.
     */
    public Function3<? super AdapterItem, ? super Integer, ? super Integer, Unit> listener;

    public PurchaseSection(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    /**
     * Throws UninitializedPropertyAccessException when no listener was stored; the null return
     * after that call is never reached.
     */
    public final Function3<? super AdapterItem, ? super Integer, ? super Integer, Unit> getListener() {
        Function3<? super AdapterItem, ? super Integer, ? super Integer, Unit> listener = this.listener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public final void showPurchaseForm(PurchaseData purchaseData, Function3<? super AdapterItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List<AdapterItem> arrayList = new ArrayList<>();
        // The ship-date callbacks below call getListener each time they fire, so the listener must
        // be in place first, and a later setListener redirects all of them.
        setListener(actionListener);
        arrayList.add(new DividerItem2(1, ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg), -1, 10, 10));
        // This exact title string is what updateShippingTimeHint and resetShippingTimeHint compare
        // against to find the item, so both places must use the same text.
        arrayList.add(new GoodsTitleItem(this.adapter, "\u51fa\u8ca8\u6642\u9593", null, 4, null));
        ShipDateSection shipDateSection = new ShipDateSection(this.adapter);
        shipDateSection.addShipDateItems(purchaseData, (data, i1, i2) -> {
            getListener().invoke(data, i1, i2);
            return Unit.INSTANCE;
        });
        arrayList.add(shipDateSection);
        arrayList.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        // Replaces this section's contents in the adapter, in the order divider, title, ship
        // dates, divider.
        this.adapter.updateSection(this, arrayList);
    }

    public final void setListener(Function3<? super AdapterItem, ? super Integer, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * adapterItem only chooses which list of goods-type entries is searched. When no goods type is
     * selected, nothing is recalculated and the ship dates are just redrawn.
     */
    public final void updateShippingOptions(PurchaseData purchaseData, AdapterItem adapterItem) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        GoodsInfoFormData.GoodsInfoGoodsTypeInfo typeInfo = purchaseData.getGoodsTypeInfo();
        CharSequence code = typeInfo != null ? typeInfo.getGoodsTypeCode() : null;
        if (code == null) {
            code = "";
        }
        // A null type info or null code is turned into an empty code, so both cases take this
        // path.
        if (code.length() == 0) {
            ShipDateSection shipDateSection = null;
            // Takes the first ShipDateSection among all of the adapter's items, not only this
            // section's items; if there is none, nothing is redrawn.
            for (AdapterItem item : this.adapter.getItems()) {
                if (item instanceof ShipDateSection) {
                    shipDateSection = (ShipDateSection) item;
                    break;
                }
            }
            if (shipDateSection != null) {
                shipDateSection.refreshShipDates(purchaseData, (data, i1, i2) -> {
                    getListener().invoke(data, i1, i2);
                    return Unit.INSTANCE;
                });
            }
            return;
        }
        List<GoodsInfoFormData> formData = purchaseData.getGoodsInfo().getFormData();
        List<GoodsInfoFormData> goodsTypeForms;
        // Keeps only the forms whose form type equals the GOODS_TYPE code. A null form type never
        // matches.
        if (formData != null) {
            goodsTypeForms = new ArrayList<>();
            for (GoodsInfoFormData form : formData) {
                Integer formType = form.getFormType();
                int goodsTypeCode = GoodsInfoType.GOODS_TYPE.getCode();
                if (formType != null && formType.intValue() == goodsTypeCode) {
                    goodsTypeForms.add(form);
                }
            }
        } else {
            goodsTypeForms = null;
        }
        if (goodsTypeForms != null) {
            // Only the first matching form is used. With no form data or no match, PurchaseData is
            // left as it was and the method only redraws the dates.
            GoodsInfoFormData goodsInfoFormData = CollectionsKt.getOrNull(goodsTypeForms, 0);
            if (goodsInfoFormData != null) {
                List<GoodsInfoFormData.GoodsShippingDataResult> shippingData;
                // Spec-driven changes look in the multiple-type info list, and all other changes
                // look in the plain goods-type info list. Both searches stop at the first entry
                // whose code equals the selected code.
                if (adapterItem instanceof SpecItemBuilder || adapterItem instanceof PurchaseSpecSection) {
                    GoodsInfoFormData.GoodsMutipleType goodsMutipleType = goodsInfoFormData.getGoodsMutipleType();
                    shippingData = null;
                    if (goodsMutipleType != null) {
                        List<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> goodsMutipleTypeInfo = goodsMutipleType.getGoodsMutipleTypeInfo();
                        if (goodsMutipleTypeInfo != null) {
                            GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo matchedInfo = null;
                            for (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info : goodsMutipleTypeInfo) {
                                if (Intrinsics.areEqual(info.getGoodsTypeCode(), code)) {
                                    matchedInfo = info;
                                    break;
                                }
                            }
                            if (matchedInfo != null) {
                                shippingData = matchedInfo.getGoodsShippingData();
                            }
                        }
                    }
                    // A missing type, list or match becomes an empty list, which leads to
                    // shippingDateNone being set to true below.
                    if (shippingData == null) {
                        shippingData = CollectionsKt.emptyList();
                    }
                } else {
                    List<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> goodsTypeInfo = goodsInfoFormData.getGoodsTypeInfo();
                    shippingData = null;
                    if (goodsTypeInfo != null) {
                        GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo matchedInfo = null;
                        for (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo info : goodsTypeInfo) {
                            if (Intrinsics.areEqual(info.getGoodsTypeCode(), code)) {
                                matchedInfo = info;
                                break;
                            }
                        }
                        if (matchedInfo != null) {
                            shippingData = matchedInfo.getGoodsShippingData();
                        }
                    }
                    if (shippingData == null) {
                        shippingData = CollectionsKt.emptyList();
                    }
                }
                // A stock value that is empty or "0" means nothing can be shipped for that date
                boolean hasStock = false;
                // Example: stocks "0", "" and "5" give hasStock true because of "5"; stocks "0"
                // and "" give false.
                for (GoodsInfoFormData.GoodsShippingDataResult result : shippingData) {
                    if (result.getShippingStock().length() > 0 && !Intrinsics.areEqual(result.getShippingStock(), "0")) {
                        hasStock = true;
                        break;
                    }
                }
                // The list must be non-empty and hold at least one stocked entry before any date
                // is offered.
                if (!shippingData.isEmpty() && hasStock) {
                    purchaseData.setShippingDateNone(false);
                    List<GoodsInfoFormData.GoodsShippingDataResult> inStock = new ArrayList<>();
                    for (GoodsInfoFormData.GoodsShippingDataResult result : shippingData) {
                        // This filter uses the parsed count, not the string test above, so the
                        // enabled dates are those whose stock parses to more than zero.
                        if (ViewUtils.parseStockCount(result.getShippingStock()) > 0) {
                            inStock.add(result);
                        }
                    }
                    // The enabled-date list is cleared and refilled from the in-stock entries. If
                    // PurchaseData has no list, no dates are recorded.
                    List<String> shippingEnable = purchaseData.getGoodsShippingEnable();
                    if (shippingEnable != null) {
                        shippingEnable.clear();
                    }
                    for (GoodsInfoFormData.GoodsShippingDataResult goodsShippingDataResult : inStock) {
                        List<String> shippingEnableList = purchaseData.getGoodsShippingEnable();
                        if (shippingEnableList != null) {
                            shippingEnableList.add(goodsShippingDataResult.getShippingDate());
                        }
                    }
                } else {
                    // No entry has stock, so the form is marked as having no shipping date.
                    purchaseData.setShippingDateNone(true);
                }
            }
        }
        // Redraws from the updated PurchaseData, whether or not a matching form was found.
        ShipDateSection shipDateSection = null;
        for (AdapterItem item : this.adapter.getItems()) {
            if (item instanceof ShipDateSection) {
                shipDateSection = (ShipDateSection) item;
                break;
            }
        }
        if (shipDateSection != null) {
            shipDateSection.refreshShipDates(purchaseData, (data, i1, i2) -> {
                getListener().invoke(data, i1, i2);
                return Unit.INSTANCE;
            });
        }
    }

    public final void updateShippingTimeHint(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        GoodsTitleItem goodsTitleItem = null;
        // A shipping-date index of -1 means no date is chosen, which sets the prompt notice; any
        // other index clears it.
        String notice = purchaseData.getShippingDateIndex() == -1 ? "\u8acb\u9078\u64c7\u51fa\u8ca8\u6642\u9593" : "";
        for (AdapterItem item : this.adapter.getItems()) {
            if ((item instanceof GoodsTitleItem) && Intrinsics.areEqual(((GoodsTitleItem) item).getTitle(), "\u51fa\u8ca8\u6642\u9593")) {
                goodsTitleItem = (GoodsTitleItem) item;
                break;
            }
        }
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice(notice);
        }
    }

    /**
     * Lets the ShipDateSection recompute its states from PurchaseData, then clears the title's
     * notice no matter which date is chosen.
     */
    public final void resetShippingTimeHint(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        ShipDateSection shipDateSection = null;
        for (AdapterItem item : this.adapter.getItems()) {
            if (item instanceof ShipDateSection) {
                shipDateSection = (ShipDateSection) item;
                break;
            }
        }
        if (shipDateSection != null) {
            shipDateSection.updateStates(purchaseData);
        }
        GoodsTitleItem goodsTitleItem = null;
        for (AdapterItem item : this.adapter.getItems()) {
            if ((item instanceof GoodsTitleItem) && Intrinsics.areEqual(((GoodsTitleItem) item).getTitle(), "\u51fa\u8ca8\u6642\u9593")) {
                goodsTitleItem = (GoodsTitleItem) item;
                break;
            }
        }
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice("");
        }
    }
}
