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

/**
 * Builds the purchase option sections of a goods detail page into the shared adapter and forwards
 * later changes to them. Each lookup below uses only the first adapter item of the wanted type,
 * and does nothing (or returns a default) when there is none.
 */
public final class PurchaseItemDispatcher {
    public final GoodsDetailAdapter adapter;

    public PurchaseItemDispatcher(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final GoodsDetailAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Only the first TravelCardSection2 is updated. The call is a no-op when populateItems did not
     * add one because the goods data has no travel card form.
     */
    public final void updatePurchaseData(PurchaseData purchaseData) {
        Object obj;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Iterator<?> it = this.adapter.getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (obj instanceof TravelCardSection2) {
                break;
            }
        }

        TravelCardSection2 travelCardSection = obj instanceof TravelCardSection2 ? (TravelCardSection2) obj : null;
        if (travelCardSection != null) {
            travelCardSection.updatePurchaseData(purchaseData);
        }
    }

    /**
     * Returns false, not an error, when the goods have no insurance section.
     */
    public final boolean isInsuranceEnabled() {
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof InsuranceAgreementItem) {
                obj = next;
                break;
            }
        }
        InsuranceAgreementItem insuranceItem = (InsuranceAgreementItem) obj;
        if (insuranceItem != null) {
            return insuranceItem.isAgreed();
        }
        return false;
    }

    /**
     * Returns the adapter position of the first PeriodSummaryItem, or -1 when there is none.
     * Callers must check for -1 before using the result as a position.
     */
    public final int getPeriodSummaryIndex() {
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodSummaryItem) {
                obj = next;
                break;
            }
        }
        PeriodSummaryItem periodSummary = (PeriodSummaryItem) obj;
        if (periodSummary == null) {
            return -1;
        }
        return this.adapter.indexOfItem(periodSummary);
    }

    public final boolean isPeriodSummaryEnabled() {
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodSummaryItem) {
                obj = next;
                break;
            }
        }
        PeriodSummaryItem periodSummary = (PeriodSummaryItem) obj;
        if (periodSummary != null) {
            return periodSummary.isChecked();
        }
        return false;
    }

    /**
     * Returns the adapter position of the first PeriodInfoSection, or -1 when there is none.
     */
    public final int getPeriodInfoIndex() {
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodInfoSection) {
                obj = next;
                break;
            }
        }
        PeriodInfoSection couponItem = (PeriodInfoSection) obj;
        if (couponItem == null) {
            return -1;
        }
        return this.adapter.indexOfItem(couponItem);
    }

    /**
     * Never returns null. The result is "" when there is no SubtitleItem or when its subtitle text
     * is null.
     */
    public final String getSubtitleText() {
        String text;
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SubtitleItem) {
                obj = next;
                break;
            }
        }

        SubtitleItem titleItem = obj instanceof SubtitleItem ? (SubtitleItem) obj : null;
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
     * Returns the adapter position of the first SimPurchaseSection, or -1 when there is none.
     */
    public final int getSimPurchaseIndex() {
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SimPurchaseSection) {
                obj = next;
                break;
            }
        }

        SimPurchaseSection brandAction = obj instanceof SimPurchaseSection ? (SimPurchaseSection) obj : null;
        if (brandAction == null) {
            return -1;
        }
        return this.adapter.indexOfItem(brandAction);
    }

    /**
     * Rebuilds the whole section list from purchaseData. The order of the addItem calls below is
     * the order shown on screen. Every section is optional and appears only when its data check
     * passes, so any subset can be present, including none.
     */
    public final void populateItems(PurchaseData purchaseData,
                                    boolean skipAddToCart,
                                    Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        GoodsInfoRtnGoodsData data = purchaseData.getGoodsInfo();
        // Clearing first keeps repeated calls from stacking a second copy of every section. It
        // also keeps the first-match lookups above pointing at the current items.
        this.adapter.clearItems();
        // The car header needs both the CAR goods type and a car price form. The divider after it
        // is added only together with the header.
        if (GoodsType.lookup.findByCode(data.getGoodsType()) == GoodsType.CAR && GoodsInfoExtensionsKt.findCarPriceForm(data) != null) {
            GoodsDetailAdapter rVAdapter = this.adapter;
            PurchaseMessageItem carHeader = new PurchaseMessageItem();
            carHeader.bind(purchaseData);
            rVAdapter.addItem(carHeader);
            this.adapter.addItem(new DividerItem2(5,
                    0, -1, 0, 0, 26, null));
        }
        // Add to cart is hidden for group goods, car goods, goods whose period types A and B are
        // checked, and whenever the caller asks to skip it.
        boolean showAddToCart = !GoodsInfoExtensionsKt.isGroupGoods(data) &&
                !GoodsInfoExtensionsKt.isCarGoods(data) &&
                !GoodsInfoExtensionsKt.hasPeriodTypeAAndBChecked(data) &&
                !skipAddToCart;
        if (showAddToCart) {
            PurchaseSection2 sectionAdapter = new PurchaseSection2(this.adapter);
            this.adapter.addItem(sectionAdapter);
            sectionAdapter.buildItems(purchaseData, actionListener);
        }

        if (!GoodsInfoExtensionsKt.getMultiSetInfoChooseList(data).isEmpty()) {
            SetInfoSection sectionAdapter2 = new SetInfoSection(this.adapter);
            this.adapter.addItem(sectionAdapter2);
            sectionAdapter2.bindSetItems(purchaseData, (item, index) -> actionListener.invoke(item, 0, index));
        }

        // Goods with multiple types get GoodsTypeSectionBuilder. Otherwise ColorItem may be used,
        // so at most one of these two sections exists.
        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(data)) {
            GoodsTypeSectionBuilder sectionAdapter3 = new GoodsTypeSectionBuilder(this.adapter);
            this.adapter.addItem(sectionAdapter3);
            sectionAdapter3.addPurchaseItems(purchaseData, actionListener);
        } else {
            List<GoodsInfoFormData.GoodsInfoGoodsTypeInfo> goodsTypeInfos = GoodsInfoExtensionsKt.getGoodsTypeInfos(data);
            // ColorItem is skipped when there are no type infos. It is also skipped when the only
            // entry has the goods type "單一規格", since there is then nothing to choose.
            if (!goodsTypeInfos.isEmpty() && !(goodsTypeInfos.size() == 1 && Intrinsics.areEqual(goodsTypeInfos.get(0).getGoodsType(), "單一規格"))) {
                PurchaseSectionBuilder sectionAdapter4 = new PurchaseSectionBuilder(this.adapter);
                this.adapter.addItem(sectionAdapter4);
                sectionAdapter4.buildPurchaseItems(purchaseData, actionListener);
            }
        }


        // With no ship date form, shippingDates stays null and the null-or-empty check below skips
        // the delivery section.
        GoodsInfoFormData form = GoodsInfoExtensionsKt.findShipDateForm(data);
        Collection<?> shippingDates = null;
        if (form != null) {
            shippingDates = form.getGoodsShippingDates();
        }
        if (ViewUtils.hasItems(shippingDates)) {
            ShipDateSection sectionAdapter5 = new ShipDateSection(this.adapter);
            this.adapter.addItem(sectionAdapter5);
            sectionAdapter5.addShipDateItems(purchaseData, actionListener);
        }

        // Set goods get a divider placed directly above them. The divider is added only when the
        // section itself is.
        if (GoodsInfoExtensionsKt.isSetGoodsType(data) && !GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(data)) {
            GoodsDetailAdapter rVAdapter2 = this.adapter;
            int bgColor = ViewUtils.getColor(App.Companion.getInstance(), R.color.bottom_toolbar_bg);
            rVAdapter2.addItem(new DividerItem2(1, bgColor, -1, 10, 10));
            SetGoodsItems sectionAdapter6 = new SetGoodsItems(this.adapter);
            this.adapter.addItem(sectionAdapter6);
            sectionAdapter6.addSetGoods(purchaseData, actionListener);
        }

        if (GoodsInfoExtensionsKt.hasSimInfo(data)) {
            SimPurchaseSection sectionAdapter7 = new SimPurchaseSection(this.adapter);
            this.adapter.addItem(sectionAdapter7);
            sectionAdapter7.buildSections(purchaseData, actionListener);
        }

        // The same hasPeriodTypeAAndB check also adds PeriodSummaryItem further down. Both period
        // sections therefore appear or are absent together, with quantity and insurance between
        // them.
        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(data)) {
            PeriodInfoSection sectionAdapter8 = new PeriodInfoSection(this.adapter);
            this.adapter.addItem(sectionAdapter8);
            sectionAdapter8.bindPeriodInfo(purchaseData, actionListener);
        }

        // Unlike the sections above, the quantity, insurance and period summary items are bound
        // before they are added to the adapter.
        if (GoodsInfoExtensionsKt.findQuantityForm(purchaseData.getGoodsInfo()) != null) {
            GoodsDetailAdapter rVAdapter3 = this.adapter;
            int bgColor2 = ViewUtils.getColor(App.Companion.getInstance(), R.color.bottom_toolbar_bg);
            rVAdapter3.addItem(new DividerItem2(1, bgColor2, -1, 10, 10));
            GoodsDetailAdapter rVAdapter4 = this.adapter;
            PurchaseQuantityItem quantityItem = new PurchaseQuantityItem(this.adapter);
            quantityItem.bindPurchaseData(purchaseData, actionListener);
            rVAdapter4.addItem(quantityItem);
        }

        if (GoodsInfoExtensionsKt.hasInsurance(data)) {
            GoodsDetailAdapter rVAdapter5 = this.adapter;
            InsuranceAgreementItem insuranceItem = new InsuranceAgreementItem(this.adapter);
            insuranceItem.bindPurchaseData(purchaseData, actionListener);
            rVAdapter5.addItem(insuranceItem);
        }

        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(data)) {
            GoodsDetailAdapter rVAdapter6 = this.adapter;
            PeriodSummaryItem periodSummary = new PeriodSummaryItem(this.adapter);
            periodSummary.bind(purchaseData, actionListener);
            rVAdapter6.addItem(periodSummary);
        }

        if (GoodsInfoExtensionsKt.hasBuyInstallData(data)) {
            BuyInstallSection sectionAdapter9 = new BuyInstallSection(this.adapter);
            this.adapter.addItem(sectionAdapter9);
            sectionAdapter9.bindBuyInstall(purchaseData, actionListener);
        }

        if (GoodsInfoExtensionsKt.isRecyclable(data)) {
            PurchaseRecycleSection sectionAdapter10 = new PurchaseRecycleSection(this.adapter);
            this.adapter.addItem(sectionAdapter10);
            sectionAdapter10.buildSections(purchaseData, actionListener);
        }

        if (GoodsInfoExtensionsKt.findTravelCardForm(data) != null) {
            TravelCardSection2 sectionAdapter11 = new TravelCardSection2(this.adapter);
            this.adapter.addItem(sectionAdapter11);
            sectionAdapter11.bind(purchaseData, actionListener);
        }

        // Extra buy is keyed on purchaseData.getExtraBuyGoods(), not on the goods data, and stays
        // last in the list.
        if (!purchaseData.getExtraBuyGoodsSelectionList().isEmpty()) {
            ExtraBuyListBuilder sectionAdapter12 = new ExtraBuyListBuilder(this.adapter);
            this.adapter.addItem(sectionAdapter12);
            sectionAdapter12.buildItems(purchaseData, actionListener);
        }
    }

    /**
     * Passes an adapter event to the first ExtraBuyListBuilder. It is dropped when no extra buy
     * goods were present at populate time.
     */
    public final void notifyExtraBuyEvent(GoodsDetailAdapter.AdapterItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ExtraBuyListBuilder) {
                obj = next;
                break;
            }
        }
        ExtraBuyListBuilder extraBuy = (ExtraBuyListBuilder) obj;
        if (extraBuy != null) {
            extraBuy.removeExtraBuyGoods(data);
        }
    }

    public final void notifyBuyInstall(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof BuyInstallItem) {
                obj = next;
                break;
            }
        }
        BuyInstallItem buyInstall = (BuyInstallItem) obj;
        if (buyInstall != null) {
            buyInstall.updateInstall(purchaseData);
        }
    }

    public final void notifyAddToCart(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PurchaseSection2) {
                obj = next;
                break;
            }
        }

        PurchaseSection2 purchaseSection = (PurchaseSection2) obj;
        if (purchaseSection != null) {
            purchaseSection.refreshPurchase(purchaseData);
        }
    }

    public final void notifyExtraBuyUpdated(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ExtraBuyListBuilder) {
                obj = next;
                break;
            }
        }
        ExtraBuyListBuilder extraBuy = (ExtraBuyListBuilder) obj;
        if (extraBuy != null) {
            extraBuy.refresh(purchaseData);
        }
    }

    public final void notifyGoodsType(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof GoodsTypeSectionBuilder) {
                obj = next;
                break;
            }
        }
        GoodsTypeSectionBuilder colorItem = (GoodsTypeSectionBuilder) obj;
        if (colorItem != null) {
            colorItem.refreshPurchaseItems(purchaseData);
        }
    }

    public final void notifyColor(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof GoodsTypeSelectionSection) {
                obj = next;
                break;
            }
        }
        GoodsTypeSelectionSection sizeItem = (GoodsTypeSelectionSection) obj;
        if (sizeItem != null) {
            sizeItem.refreshSelection(purchaseData);
        }
    }

    public final void notifyInsurance(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof InsuranceAgreementItem) {
                obj = next;
                break;
            }
        }
        InsuranceAgreementItem insuranceItem = (InsuranceAgreementItem) obj;
        if (insuranceItem != null) {
            insuranceItem.refresh(purchaseData);
        }
    }

    public final void notifyPeriodSummary(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodSummaryItem) {
                obj = next;
                break;
            }
        }
        PeriodSummaryItem periodSummary = (PeriodSummaryItem) obj;
        if (periodSummary != null) {
            periodSummary.refresh(purchaseData);
        }
    }

    public final void notifyPeriodTypeGroup(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PeriodTypeGroup) {
                obj = next;
                break;
            }
        }
        PeriodTypeGroup periodTypeGroup = (PeriodTypeGroup) obj;
        if (periodTypeGroup != null) {
            periodTypeGroup.refreshPeriods(purchaseData);
        }
    }

    public final void notifyQuantity(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PurchaseQuantityItem) {
                obj = next;
                break;
            }
        }
        PurchaseQuantityItem quantityItem = (PurchaseQuantityItem) obj;
        if (quantityItem != null) {
            quantityItem.refreshPurchaseData(purchaseData);
        }
    }

    public final void notifyRecycle(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof PurchaseRecycleSection) {
                obj = next;
                break;
            }
        }
        PurchaseRecycleSection recycleSection = (PurchaseRecycleSection) obj;
        if (recycleSection != null) {
            recycleSection.updateRecycleHint(purchaseData);
        }
    }

    /**
     * The index is handed through to SetGoodsItems.update unchanged. Nothing happens when the set
     * goods section was not added.
     */
    public final void notifySetGoods(PurchaseData purchaseData, int index) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SetGoodsItems) {
                obj = next;
                break;
            }
        }
        SetGoodsItems setGoods = (SetGoodsItems) obj;
        if (setGoods != null) {
            setGoods.refreshSelection(purchaseData, index);
        }
    }

    /**
     * This is the default-argument entry point: bit 2 of mask set means index was omitted and
     * becomes 0.
     */
    public static void notifySetGoods$default(PurchaseItemDispatcher purchaseItemDispatcher, PurchaseData purchaseData, int index, int mask, Object marker) {
        if ((mask & 2) != 0) {
            index = 0;
        }

        purchaseItemDispatcher.notifySetGoods(purchaseData, index);
    }

    /**
     * Each of the three delivery notifications reaches only the first DeliveryItem. Each is
     * silently ignored when the goods had no shipping dates.
     */
    public final void notifyDeliveryEvent(PurchaseData purchaseData,
                                          GoodsDetailAdapter.AdapterItem data) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ShipDateSection) {
                obj = next;
                break;
            }
        }
        ShipDateSection purchase = (ShipDateSection) obj;
        if (purchase != null) {
            purchase.updateStates(purchaseData);
        }

    }

    public final void notifyDeliveryRemoved(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ShipDateSection) {
                obj = next;
                break;
            }
        }
        ShipDateSection purchase = (ShipDateSection) obj;
        if (purchase != null) {
            purchase.updateStates(purchaseData);
        }

    }

    public final void notifyDeliveryChanged(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof ShipDateSection) {
                obj = next;
                break;
            }
        }
        ShipDateSection purchase = (ShipDateSection) obj;
        if (purchase != null) {
            purchase.updateStates(purchaseData);
        }
    }

    public final void notifySimPurchase(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SimPurchaseSection) {
                obj = next;
                break;
            }
        }
        SimPurchaseSection brandAction = (SimPurchaseSection) obj;
        if (brandAction != null) {
            brandAction.updateSimHint(purchaseData);
        }
    }

    public final void notifySimPurchaseChanged(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Object obj = null;
        for (Object next : this.adapter.getItems()) {
            if (next instanceof SimPurchaseSection) {
                obj = next;
                break;
            }
        }
        SimPurchaseSection brandAction = (SimPurchaseSection) obj;
        if (brandAction != null) {
            brandAction.updateSimTypeIndexes(purchaseData);
        }
    }

    /**
     * This is the default-argument constructor: bit 1 of mask set means the adapter was omitted,
     * and a new GoodsDetailAdapter built with a null list is used instead.
     */
    public PurchaseItemDispatcher(GoodsDetailAdapter goodsDetailAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new GoodsDetailAdapter((List) null, 1, (DefaultConstructorMarker) null) : goodsDetailAdapter);
    }
}
