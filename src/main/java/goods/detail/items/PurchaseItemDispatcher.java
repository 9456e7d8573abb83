/*
 * Builds and later updates the purchase-option rows of a goods detail screen inside one
 * GoodsDetailAdapter. populateItems clears the adapter and appends rows in a fixed order, each
 * group chosen by a check on the goods info, and passes purchaseData and actionListener to every
 * section it builds. The query and notify methods then scan adapter.getItems() for the first item
 * of one type and read a value from it, return its position, or forward new purchase data to it.
 * When no item of the sought type is present they do nothing, or return -1, false or "", so
 * populateItems must run first for them to have any effect.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import adapter.GoodsDetailAdapter;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import util.ViewUtils;

public final class PurchaseItemDispatcher {
    /**
     * The one adapter this class both fills and searches; most sections built in populateItems
     * also receive it in their constructors.
     */
    public final GoodsDetailAdapter adapter;

    public PurchaseItemDispatcher(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final GoodsDetailAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Forwards new purchase data to the first TravelCardSection2 in the adapter; with none
     * present, nothing happens.
     */
    public final void updatePurchaseData(PurchaseData purchaseData) {
        Object found;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Iterator<?> it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reset on exhaustion so a failed search ends with null instead of the last
                // element visited.
                found = null;
                break;
            }
            found = it.next();
            if (found instanceof TravelCardSection2) {
                break;
            }
        }

        TravelCardSection2 travelCardSection = found instanceof TravelCardSection2 ? (TravelCardSection2) found : null;
        if (travelCardSection != null) {
            travelCardSection.updatePurchaseData(purchaseData);
        }
    }

    /**
     * True only when an InsuranceAgreementItem exists and reports isAgreed(); goods without an
     * insurance row count as not agreed.
     */
    public final boolean isInsuranceEnabled() {
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof InsuranceAgreementItem) {
                found = next;
                break;
            }
        }
        // This cast cannot fail: found is only ever null or an element that passed the instanceof
        // test, as in every lookup below.
        InsuranceAgreementItem insuranceItem = (InsuranceAgreementItem) found;
        if (insuranceItem != null) {
            return insuranceItem.isAgreed();
        }
        return false;
    }

    /**
     * Adapter position of the first PeriodSummaryItem, or -1 when there is none, for example after
     * populateItems ran for goods without period types A and B.
     */
    public final int getPeriodSummaryIndex() {
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodSummaryItem) {
                found = next;
                break;
            }
        }
        PeriodSummaryItem periodSummary = (PeriodSummaryItem) found;
        if (periodSummary == null) {
            return -1;
        }
        return this.adapter.indexOfItem(periodSummary);
    }

    /**
     * False both when the summary row is unchecked and when there is no PeriodSummaryItem at all.
     */
    public final boolean isPeriodSummaryEnabled() {
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodSummaryItem) {
                found = next;
                break;
            }
        }
        PeriodSummaryItem periodSummary = (PeriodSummaryItem) found;
        if (periodSummary != null) {
            return periodSummary.isChecked();
        }
        return false;
    }

    /**
     * Position of the PeriodInfoSection, or -1 when absent; populateItems adds it under the same
     * hasPeriodTypeAAndB check as the summary item.
     */
    public final int getPeriodInfoIndex() {
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodInfoSection) {
                found = next;
                break;
            }
        }
        PeriodInfoSection periodInfo = (PeriodInfoSection) found;
        if (periodInfo == null) {
            return -1;
        }
        return this.adapter.indexOfItem(periodInfo);
    }

    public final String getSubtitleText() {
        String text;
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SubtitleItem) {
                found = next;
                break;
            }
        }

        SubtitleItem titleItem = found instanceof SubtitleItem ? (SubtitleItem) found : null;
        // Both a missing SubtitleItem and a null subtitle give "", so callers never receive null.
        return (titleItem == null || (text = titleItem.getSubtitleText()) == null) ? "" : text;
    }

    /**
     * The number typed into the first PhoneNumberItem, or "" when the goods have no phone row.
     */
    public final String getSimPhoneNumber() {
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PhoneNumberItem) {
                String phoneNum = ((PhoneNumberItem) next).getPhoneNum();
                return phoneNum == null ? "" : phoneNum;
            }
        }
        return "";
    }

    /**
     * Position of the first SimPurchaseSection, or -1; populateItems adds one only when the goods
     * info has SIM info.
     */
    public final int getSimPurchaseIndex() {
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SimPurchaseSection) {
                found = next;
                break;
            }
        }

        SimPurchaseSection simPurchase = found instanceof SimPurchaseSection ? (SimPurchaseSection) found : null;
        if (simPurchase == null) {
            return -1;
        }
        return this.adapter.indexOfItem(simPurchase);
    }

    /**
     * Rebuilds the whole purchase list from purchaseData. skipAddToCart lets the caller suppress
     * the add-to-cart section even when the goods allow it. actionListener is handed to each
     * section built here, so user actions in any row reach the caller through this one
     * three-argument callback.
     */
    public final void populateItems(PurchaseData purchaseData,
                                    boolean skipAddToCart,
                                    Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        GoodsInfoRtnGoodsData data = purchaseData.getGoodsInfo();
        // Clearing first makes repeated calls replace the list instead of appending duplicates,
        // which also keeps the first-match lookups pointing at the fresh rows.
        this.adapter.clearItems();
        // The message header and its divider appear only when both hold: the type code maps to
        // GoodsType.CAR and a car price form exists. A car goods without that form gets no header.
        if (GoodsType.lookup.findByCode(data.getGoodsType()) == GoodsType.CAR && GoodsInfoExtensionsKt.findCarPriceForm(data) != null) {
            PurchaseMessageItem carHeader = new PurchaseMessageItem();
            carHeader.bind(purchaseData);
            this.adapter.addItem(carHeader);
            this.adapter.addItem(new DividerItem2(5,
                    0, -1, 0, 0, 26, null));
        }
        // Any single condition hides the section; for example, non-group, non-car goods still lose
        // it when the caller passes skipAddToCart = true.
        boolean showAddToCart = !GoodsInfoExtensionsKt.isGroupGoods(data) &&
                !GoodsInfoExtensionsKt.isCarGoods(data) &&
                !GoodsInfoExtensionsKt.hasPeriodTypeAAndBChecked(data) &&
                !skipAddToCart;
        if (showAddToCart) {
            PurchaseSection2 purchaseSection = new PurchaseSection2(this.adapter);
            // Sections are added to the adapter before their build call, whereas the quantity,
            // insurance and period summary items below are bound first and added afterwards.
            this.adapter.addItem(purchaseSection);
            purchaseSection.buildItems(purchaseData, actionListener);
        }

        if (!GoodsInfoExtensionsKt.getMultiSetInfoChooseList(data).isEmpty()) {
            SetInfoSection setInfoSection = new SetInfoSection(this.adapter);
            this.adapter.addItem(setInfoSection);
            // Adapts the two-argument set callback to the three-argument listener with 0 as the
            // middle argument; clicking set entry 2 calls actionListener.invoke(setInfoSection, 0,
            // 2).
            setInfoSection.bindSetItems(purchaseData, (item, index) -> actionListener.invoke(item, 0, index));
        }

        // Exactly one of the two goods-type builders can be added: the multi-type section when
        // hasGoodsMutipleType holds, otherwise possibly the plain PurchaseSectionBuilder.
        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(data)) {
            GoodsTypeSectionBuilder goodsTypeSection = new GoodsTypeSectionBuilder(this.adapter);
            this.adapter.addItem(goodsTypeSection);
            goodsTypeSection.addPurchaseItems(purchaseData, actionListener);
        } else {
            List<GoodsInfoFormData.GoodsInfoGoodsTypeInfo> goodsTypeInfos = GoodsInfoExtensionsKt.getGoodsTypeInfos(data);
            // The plain section is skipped for an empty list and for a list of exactly one entry
            // whose type equals the literal "單一規格"; one such entry plus any other entry still gets
            // the section.
            if (!goodsTypeInfos.isEmpty() && !(goodsTypeInfos.size() == 1 && Intrinsics.areEqual(goodsTypeInfos.get(0).getGoodsType(), "單一規格"))) {
                PurchaseSectionBuilder sectionBuilder = new PurchaseSectionBuilder(this.adapter);
                this.adapter.addItem(sectionBuilder);
                sectionBuilder.buildPurchaseItems(purchaseData, actionListener);
            }
        }


        GoodsInfoFormData form = GoodsInfoExtensionsKt.findShipDateForm(data);
        // Stays null when the goods have no ship date form, so the section depends on
        // ViewUtils.hasItems for that case too.
        Collection<?> shippingDates = null;
        if (form != null) {
            shippingDates = form.getGoodsShippingDates();
        }
        if (ViewUtils.hasItems(shippingDates)) {
            ShipDateSection shipDateSection = new ShipDateSection(this.adapter);
            this.adapter.addItem(shipDateSection);
            shipDateSection.addShipDateItems(purchaseData, actionListener);
        }

        // Set goods rows need both a set goods type and a false hasSingleSetGoodsOrPeriodCode; the
        // divider is added only together with them.
        if (GoodsInfoExtensionsKt.isSetGoodsType(data) && !GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(data)) {
            // The divider colour is read from resources through the App instance each time a
            // divider is built.
            int bgColor = ViewUtils.getColor(App.Companion.getInstance(), R.color.bottom_toolbar_bg);
            this.adapter.addItem(new DividerItem2(1, bgColor, -1, 10, 10));
            SetGoodsItems setGoodsItems = new SetGoodsItems(this.adapter);
            this.adapter.addItem(setGoodsItems);
            setGoodsItems.addSetGoods(purchaseData, actionListener);
        }

        if (GoodsInfoExtensionsKt.hasSimInfo(data)) {
            SimPurchaseSection simPurchaseSection = new SimPurchaseSection(this.adapter);
            this.adapter.addItem(simPurchaseSection);
            simPurchaseSection.buildSections(purchaseData, actionListener);
        }

        // The same hasPeriodTypeAAndB check also adds the PeriodSummaryItem further down, so these
        // two rows appear together, with the quantity and insurance rows between them when
        // present.
        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(data)) {
            PeriodInfoSection periodInfoSection = new PeriodInfoSection(this.adapter);
            this.adapter.addItem(periodInfoSection);
            periodInfoSection.bindPeriodInfo(purchaseData, actionListener);
        }

        // Reads the goods info through purchaseData again; it is the same object held in data.
        if (GoodsInfoExtensionsKt.findQuantityForm(purchaseData.getGoodsInfo()) != null) {
            int bgColor = ViewUtils.getColor(App.Companion.getInstance(), R.color.bottom_toolbar_bg);
            this.adapter.addItem(new DividerItem2(1, bgColor, -1, 10, 10));
            PurchaseQuantityItem quantityItem = new PurchaseQuantityItem(this.adapter);
            // Bound before being added, so the row already holds its data when it enters the
            // adapter.
            quantityItem.bindPurchaseData(purchaseData, actionListener);
            this.adapter.addItem(quantityItem);
        }

        if (GoodsInfoExtensionsKt.hasInsurance(data)) {
            InsuranceAgreementItem insuranceItem = new InsuranceAgreementItem(this.adapter);
            insuranceItem.bindPurchaseData(purchaseData, actionListener);
            this.adapter.addItem(insuranceItem);
        }

        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(data)) {
            PeriodSummaryItem periodSummary = new PeriodSummaryItem(this.adapter);
            periodSummary.bind(purchaseData, actionListener);
            this.adapter.addItem(periodSummary);
        }

        if (GoodsInfoExtensionsKt.hasBuyInstallData(data)) {
            BuyInstallSection buyInstallSection = new BuyInstallSection(this.adapter);
            this.adapter.addItem(buyInstallSection);
            buyInstallSection.bindBuyInstall(purchaseData, actionListener);
        }

        if (GoodsInfoExtensionsKt.isRecyclable(data)) {
            PurchaseRecycleSection recycleSection = new PurchaseRecycleSection(this.adapter);
            this.adapter.addItem(recycleSection);
            recycleSection.buildSections(purchaseData, actionListener);
        }

        // The travel card section is the target of updatePurchaseData, which finds nothing unless
        // this form exists.
        if (GoodsInfoExtensionsKt.findTravelCardForm(data) != null) {
            TravelCardSection2 travelCardSection = new TravelCardSection2(this.adapter);
            this.adapter.addItem(travelCardSection);
            travelCardSection.bind(purchaseData, actionListener);
        }

        // Unlike the other checks, this one reads the selection list on purchaseData instead of
        // the goods info; the extra-buy list is always the last row group.
        if (!purchaseData.getExtraBuyGoodsSelectionList().isEmpty()) {
            ExtraBuyListBuilder extraBuyList = new ExtraBuyListBuilder(this.adapter);
            this.adapter.addItem(extraBuyList);
            extraBuyList.buildItems(purchaseData, actionListener);
        }
    }

    /**
     * Asks the extra-buy list to remove the given adapter item; without an ExtraBuyListBuilder the
     * event is dropped.
     */
    public final void notifyExtraBuyEvent(GoodsDetailAdapter.AdapterItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ExtraBuyListBuilder) {
                found = next;
                break;
            }
        }
        ExtraBuyListBuilder extraBuy = (ExtraBuyListBuilder) found;
        if (extraBuy != null) {
            extraBuy.removeExtraBuyGoods(data);
        }
    }

    /**
     * Only a BuyInstallItem matches here, not the BuyInstallSection that populateItems adds.
     */
    public final void notifyBuyInstall(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof BuyInstallItem) {
                found = next;
                break;
            }
        }
        BuyInstallItem buyInstall = (BuyInstallItem) found;
        if (buyInstall != null) {
            buyInstall.updateInstall(purchaseData);
        }
    }

    /**
     * Refreshes the add-to-cart section, which exists only when showAddToCart held during
     * populateItems.
     */
    public final void notifyAddToCart(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PurchaseSection2) {
                found = next;
                break;
            }
        }

        PurchaseSection2 purchaseSection = (PurchaseSection2) found;
        if (purchaseSection != null) {
            purchaseSection.refreshPurchase(purchaseData);
        }
    }

    /**
     * Re-renders the extra-buy list from purchaseData, while notifyExtraBuyEvent removes a single
     * entry.
     */
    public final void notifyExtraBuyUpdated(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ExtraBuyListBuilder) {
                found = next;
                break;
            }
        }
        ExtraBuyListBuilder extraBuy = (ExtraBuyListBuilder) found;
        if (extraBuy != null) {
            extraBuy.refresh(purchaseData);
        }
    }

    /**
     * Only the multi-type GoodsTypeSectionBuilder is refreshed; the plain PurchaseSectionBuilder
     * branch has no notify method here.
     */
    public final void notifyGoodsType(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof GoodsTypeSectionBuilder) {
                found = next;
                break;
            }
        }
        GoodsTypeSectionBuilder goodsTypeSection = (GoodsTypeSectionBuilder) found;
        if (goodsTypeSection != null) {
            goodsTypeSection.refreshPurchaseItems(purchaseData);
        }
    }

    /**
     * Looks for a GoodsTypeSelectionSection, a type populateItems does not add directly.
     */
    public final void notifyColor(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof GoodsTypeSelectionSection) {
                found = next;
                break;
            }
        }
        GoodsTypeSelectionSection typeSelection = (GoodsTypeSelectionSection) found;
        if (typeSelection != null) {
            typeSelection.refreshSelection(purchaseData);
        }
    }

    /**
     * Refreshes the insurance row, the same item isInsuranceEnabled reads.
     */
    public final void notifyInsurance(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof InsuranceAgreementItem) {
                found = next;
                break;
            }
        }
        InsuranceAgreementItem insuranceItem = (InsuranceAgreementItem) found;
        if (insuranceItem != null) {
            insuranceItem.refresh(purchaseData);
        }
    }

    /**
     * Refreshes the period summary row whose checked state isPeriodSummaryEnabled reports.
     */
    public final void notifyPeriodSummary(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodSummaryItem) {
                found = next;
                break;
            }
        }
        PeriodSummaryItem periodSummary = (PeriodSummaryItem) found;
        if (periodSummary != null) {
            periodSummary.refresh(purchaseData);
        }
    }

    /**
     * Looks for a PeriodTypeGroup, a type populateItems does not add directly.
     */
    public final void notifyPeriodTypeGroup(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodTypeGroup) {
                found = next;
                break;
            }
        }
        PeriodTypeGroup periodTypeGroup = (PeriodTypeGroup) found;
        if (periodTypeGroup != null) {
            periodTypeGroup.refreshPeriods(purchaseData);
        }
    }

    /**
     * Refreshes the quantity row, present only when a quantity form exists.
     */
    public final void notifyQuantity(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PurchaseQuantityItem) {
                found = next;
                break;
            }
        }
        PurchaseQuantityItem quantityItem = (PurchaseQuantityItem) found;
        if (quantityItem != null) {
            quantityItem.refreshPurchaseData(purchaseData);
        }
    }

    /**
     * Updates the recycle hint of the PurchaseRecycleSection added for recyclable goods.
     */
    public final void notifyRecycle(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PurchaseRecycleSection) {
                found = next;
                break;
            }
        }
        PurchaseRecycleSection recycleSection = (PurchaseRecycleSection) found;
        if (recycleSection != null) {
            recycleSection.updateRecycleHint(purchaseData);
        }
    }

    /**
     * index picks which set entry refreshSelection updates; only the first SetGoodsItems is
     * touched.
     */
    public final void notifySetGoods(PurchaseData purchaseData, int index) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SetGoodsItems) {
                found = next;
                break;
            }
        }
        SetGoodsItems setGoods = (SetGoodsItems) found;
        if (setGoods != null) {
            setGoods.refreshSelection(purchaseData, index);
        }
    }

    /**
     * Supplies a default for index: when bit 2 of mask is set, index becomes 0 whatever was
     * passed, so mask 2 with index 7 calls notifySetGoods(data, 0). Other bits and marker are not
     * read.
     */
    public static void notifySetGoods$default(PurchaseItemDispatcher purchaseItemDispatcher, PurchaseData purchaseData, int index, int mask, Object marker) {
        if ((mask & 2) != 0) {
            index = 0;
        }

        purchaseItemDispatcher.notifySetGoods(purchaseData, index);
    }

    /**
     * Delivery events, removals and changes all end in ShipDateSection.updateStates with the given
     * purchase data.
     */
    public final void notifyDeliveryEvent(PurchaseData purchaseData,
                                          GoodsDetailAdapter.AdapterItem data) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ShipDateSection) {
                found = next;
                break;
            }
        }
        ShipDateSection shipDateSection = (ShipDateSection) found;
        if (shipDateSection != null) {
            shipDateSection.updateStates(purchaseData);
        }

    }

    public final void notifyDeliveryRemoved(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ShipDateSection) {
                found = next;
                break;
            }
        }
        ShipDateSection shipDateSection = (ShipDateSection) found;
        if (shipDateSection != null) {
            shipDateSection.updateStates(purchaseData);
        }

    }

    public final void notifyDeliveryChanged(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ShipDateSection) {
                found = next;
                break;
            }
        }
        ShipDateSection shipDateSection = (ShipDateSection) found;
        if (shipDateSection != null) {
            shipDateSection.updateStates(purchaseData);
        }
    }

    /**
     * Updates the SIM section's hint, while notifySimPurchaseChanged updates its type indexes.
     */
    public final void notifySimPurchase(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SimPurchaseSection) {
                found = next;
                break;
            }
        }
        SimPurchaseSection simPurchase = (SimPurchaseSection) found;
        if (simPurchase != null) {
            simPurchase.updateSimHint(purchaseData);
        }
    }

    public final void notifySimPurchaseChanged(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object found = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SimPurchaseSection) {
                found = next;
                break;
            }
        }
        SimPurchaseSection simPurchase = (SimPurchaseSection) found;
        if (simPurchase != null) {
            simPurchase.updateSimTypeIndexes(purchaseData);
        }
    }

    /**
     * When bit 1 of mask is set, the passed adapter is ignored and a new GoodsDetailAdapter is
     * built; otherwise the given one is used.
     */
    public PurchaseItemDispatcher(GoodsDetailAdapter goodsDetailAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new GoodsDetailAdapter((List) null, 1, (DefaultConstructorMarker) null) : goodsDetailAdapter);
    }
}
