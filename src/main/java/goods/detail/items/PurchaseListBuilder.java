/*
 * Builds the purchase-info section of the goods detail list from the goods info form data in
 * PurchaseData. buildItems walks the form entries in order and maps each entry's form type through
 * GoodsInfoType.fromCode. Each entry yields at most one adapter item, except a price array, which
 * adds several through addPriceItems. Entries with empty content produce nothing. Every produced
 * item is preceded by a thin grey divider, and a non-empty section is framed by a top spacer and a
 * bottom divider before updateSection receives it. refreshGoodsType, refreshSimType and
 * refreshPeriodType later update the first matching item already in the adapter in place, without
 * rebuilding.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adapter.GoodsDetailAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class PurchaseListBuilder extends GoodsDetailAdapter.ItemBuilder {
    public final GoodsDetailAdapter adapter;

    public PurchaseListBuilder(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * index is the entry's position in formData and is passed to items so they can read their own
     * entry. Skipped entries still advance it. Example: entries [COMMON with empty content,
     * SIM_TYPE, COUPON] skip position 0, give a SimFormItem for 1, and give a GoodsFormItem bound
     * to 2 only if the goods info has no SIM info.
     */
    public final void buildItems(PurchaseData purchaseData, kotlin.jvm.functions.Function3 actionListener) {
        GoodsDetailAdapter.AdapterItem baseItem;
        int index;
        GoodsInfoRtnGoodsData rtnGoodsData = purchaseData.getGoodsInfo();
        List items = new ArrayList();
        List<GoodsInfoFormData> formData = rtnGoodsData.getFormData();
        // Null form data leaves the list empty, so updateSection below is not called.
        if (formData != null) {
            index = 0;
            for (Object next : formData) {
                int nextIndex = index + 1;
                // Guards against the index wrapping negative past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) next;
                // Reset for each entry so an item from an earlier entry is not added again.
                baseItem = null;
                GoodsDetailAdapter.AdapterItem newItem;
                switch (GoodsInfoType.Companion.fromCode(goodsInfoFormData.getFormType())) {
                    case PRICE_ARRAY:
                        // Price items go straight into the list, and baseItem stays null, so the
                        // divider step below adds nothing more for this entry.
                        addPriceItems(purchaseData, items);
                        break;
                    case ORIGINAL_PRICE:
                        newItem = new OriginalPriceItem();
                        ((OriginalPriceItem) newItem).setPurchaseData(purchaseData);
                        baseItem = newItem;
                        break;
                    case SPECIAL_PRICE:
                        newItem = new SpecialPriceItem();
                        ((SpecialPriceItem) newItem).bind(purchaseData, actionListener);
                        baseItem = newItem;
                        break;
                    case GOODS_TYPE:
                        // The format row is shown unless there is exactly one goods type whose
                        // name equals the literal compared below. In that case the entry is
                        // skipped.
                        if (GoodsInfoExtensionsKt.getGoodsTypeInfoList(rtnGoodsData).size() != 1) {
                            baseItem = new GoodsFormatItem(this.adapter);
                            ((GoodsFormatItem) baseItem).bindPurchaseData(purchaseData, actionListener);
                            break;
                        } else if (!Intrinsics.areEqual(purchaseData.getGoodsTypeName(), "單一規格")) {
                            baseItem = new GoodsFormatItem(this.adapter);
                            ((GoodsFormatItem) baseItem).bindPurchaseData(purchaseData, actionListener);
                            break;
                        } else break;
                    case SIZE_AND_TRY_ON:
                        newItem = new SizeReportItem();
                        ((SizeReportItem) newItem).setPurchaseData(purchaseData, index, actionListener);
                        baseItem = newItem;
                        break;
                    case ESTIMATED_DELIVERY_DATE:
                        baseItem = new EstimatedDeliverySection(purchaseData, index);
                        break;
                    case COMMON:
                        // Empty content skips the entry. With a non-empty market content array the
                        // entry becomes a FormatMarketItem, otherwise a plain GoodsFormItem.
                        CharSequence formContent = goodsInfoFormData.getFormContent();
                        if (formContent == null || formContent.length() == 0) {
                            break;
                        }
                        List formMarketContentArray = goodsInfoFormData.getFormMarketContentArray();
                        if (!(formMarketContentArray == null || formMarketContentArray.isEmpty())) {
                            baseItem = new FormatMarketItem();
                            ((FormatMarketItem) baseItem).bindForm(purchaseData, index, actionListener);
                            break;
                        }
                        baseItem = new GoodsFormItem();
                        ((GoodsFormItem) baseItem).bindFormData(purchaseData, index, actionListener);
                        break;
                    case ADDRESS_5H_GOODS:
                        baseItem = new GoodsFormItem();
                        ((GoodsFormItem) baseItem).bindFormData(purchaseData, index, actionListener);
                        break;
                    case BOOK:
                        // An author row without author info is skipped
                        if (GoodsInfoType.Companion.fromCode(goodsInfoFormData.getFormType()) == GoodsInfoType.BOOK && Intrinsics.areEqual(goodsInfoFormData.getFormName(), "作者")) {
                            Collection<GoodsInfoFormData.AuthorInfo> authorInfo = goodsInfoFormData.getAuthorInfo();
                            if (authorInfo == null || authorInfo.isEmpty()) {
                                break;
                            }
                        }
                        // Book rows other than an author row without author info fall through to a
                        // plain form item.
                        baseItem = new GoodsFormItem();
                        ((GoodsFormItem) baseItem).bindFormData(purchaseData, index, actionListener);
                        break;
                    case COMMON_MULTI_LINE:
                        // Needs non-empty content. The row is shown as a FormItem rather than a
                        // GoodsFormItem.
                        CharSequence multiLineContent = goodsInfoFormData.getFormContent();
                        if (multiLineContent == null || multiLineContent.length() == 0) {
                            break;
                        }
                        newItem = new FormItem();
                        ((FormItem) newItem).bindForm(purchaseData, index, actionListener);
                        baseItem = newItem;
                        break;
                    case COUPON:
                        // Coupon rows produce an item only when the goods info carries no SIM
                        // info.
                        if (!GoodsInfoExtensionsKt.hasSimInfo(rtnGoodsData)) {
                            baseItem = new GoodsFormItem();
                            ((GoodsFormItem) baseItem).bindFormData(purchaseData, index, actionListener);
                            break;
                        }
                        break;
                    case CLICKABLE_TRACK_BRAND:
                        // Brand and publisher track rows both need non-empty content and are bound
                        // to this adapter.
                        CharSequence brandContent = goodsInfoFormData.getFormContent();
                        if (brandContent == null || brandContent.length() == 0) {
                            break;
                        } else {
                            newItem = new BrandTrackItem(this.adapter);
                            ((BrandTrackItem) newItem).bind(purchaseData, index, actionListener);
                            baseItem = newItem;
                            break;
                        }
                    case CLICKABLE_TRACK_PUBLISHER:
                        CharSequence publisherContent = goodsInfoFormData.getFormContent();
                        if (publisherContent == null || publisherContent.length() == 0) {
                            break;
                        }
                        newItem = new PublisherTrackItem(this.adapter);
                        ((PublisherTrackItem) newItem).bind(purchaseData, index, actionListener);
                        baseItem = newItem;
                        break;
                    case SIM_TYPE:
                        // SIM, car price and period rows are always produced. refreshSimType and
                        // refreshPeriodType later look up the SIM and period rows.
                        newItem = new SimFormItem(this.adapter);
                        ((SimFormItem) newItem).setData(purchaseData, actionListener);
                        baseItem = newItem;
                        break;
                    case CAR_PRICE:
                        baseItem = new FormatCarPriceAdapter();
                        ((FormatCarPriceAdapter) baseItem).updateFromPurchase(purchaseData);
                        break;
                    case PERIOD_TYPE:
                        baseItem = new PeriodFormItem(this.adapter);
                        ((PeriodFormItem) baseItem).bind(purchaseData, actionListener);
                        break;
                    case SHIPPING_FEE_INFO:
                        // A shipping entry with a non-empty content array becomes a
                        // DeliveryFormItem, otherwise a plain form item.
                        if (ViewUtils.hasItems((Collection) goodsInfoFormData.getFormContentArray())) {
                            baseItem = new DeliveryFormItem();
                            ((DeliveryFormItem) baseItem).bindForm(purchaseData, index, actionListener);
                            break;
                        } else {
                            baseItem = new GoodsFormItem();
                            ((GoodsFormItem) baseItem).bindFormData(purchaseData, index, actionListener);
                            break;
                        }
                    default:
                        // Unrecognized form types produce no item.
                        break;
                }
                if (baseItem != null) {
                    // Each produced item gets its own thin divider placed directly before it.
                    items.add(new DividerItem2(1, ViewUtils.getColor(App.Companion.getAppContext(), R.color.gray_f2f2f2), 0, 0, 0, 28, null));
                    items.add(baseItem);
                }
                index = nextIndex;
            }
        }
        if (!items.isEmpty()) {
            items.add(new DividerItem2(1, ViewUtils.getColor(App.Companion.getAppContext(), R.color.gray_f2f2f2), 0, 0, 0, 28, null));
            // The spacer is inserted at the front after the bottom divider is appended, so it
            // comes before the first item's divider. Example: a single item gives [spacer,
            // divider, item, divider].
            items.add(0, new DividerItem2(10, 0, 0, 0, 0, 30, null));
            this.adapter.updateSection(this, items);
        }
    }

    /**
     * Always appends exactly three items: a divider and two OriginalPriceItem rows built from the
     * first two entries of the goods info's price array form. A missing form, array or entry is
     * replaced by Price("", ""). Example: an array with one price gives a second row with empty
     * strings.
     */
    public final void addPriceItems(PurchaseData purchaseData, List list) {
        List<GoodsInfoFormData.Price> priceArray;
        GoodsInfoFormData.Price price;
        GoodsInfoFormData.Price secondPrice;
        GoodsInfoFormData findPriceArrayForm = GoodsInfoExtensionsKt.findPriceArrayForm(purchaseData.getGoodsInfo());
        if (findPriceArrayForm == null || (priceArray = findPriceArrayForm.getPriceArray()) == null
                || (price = (GoodsInfoFormData.Price) CollectionsKt.getOrNull(priceArray, 0)) == null) {
            price = new GoodsInfoFormData.Price("", "");
        }
        // The price array form is looked up again to read position 1 for the second row.
        findPriceArrayForm = GoodsInfoExtensionsKt.findPriceArrayForm(purchaseData.getGoodsInfo());
        if (findPriceArrayForm == null || (priceArray = findPriceArrayForm.getPriceArray()) == null
                || (secondPrice = (GoodsInfoFormData.Price) CollectionsKt.getOrNull(priceArray, 1)) == null) {
            secondPrice = new GoodsInfoFormData.Price("", "");
        }
        DividerItem2 dividerItem = new DividerItem2(1, ViewUtils.getColor(App.Companion.getAppContext(), R.color.gray_f2f2f2), 0, 0, 0, 28, null);
        list.add(dividerItem);
        OriginalPriceItem originalPriceItem = new OriginalPriceItem();
        originalPriceItem.setPrice(price);
        list.add(originalPriceItem);
        OriginalPriceItem secondPriceItem = new OriginalPriceItem();
        secondPriceItem.setPrice(secondPrice);
        list.add(secondPriceItem);
    }

    /**
     * Updates only the first GoodsFormatItem in the adapter. If the row was never built, for
     * example for a single-spec goods, nothing happens.
     */
    public final void refreshGoodsType(PurchaseData purchaseData) {
        GoodsFormatItem goodsFormatItem = null;
        for (Object item : this.adapter.getItems()) {
            if (item instanceof GoodsFormatItem) {
                goodsFormatItem = (GoodsFormatItem) item;
                break;
            }
        }
        if (goodsFormatItem != null) {
            goodsFormatItem.refreshSelectionText(purchaseData);
        }
    }

    /**
     * Refreshes the first SimFormItem in the adapter in place, and does nothing if none exists.
     */
    public final void refreshSimType(PurchaseData purchaseData) {
        SimFormItem simFormItem = null;
        for (Object item : this.adapter.getItems()) {
            if (item instanceof SimFormItem) {
                simFormItem = (SimFormItem) item;
                break;
            }
        }
        if (simFormItem != null) {
            simFormItem.refresh(purchaseData);
        }
    }

    /**
     * Updates the form content of the first PeriodFormItem in the adapter, and does nothing if
     * none exists.
     */
    public final void refreshPeriodType(PurchaseData purchaseData) {
        PeriodFormItem periodFormItem = null;
        for (Object item : this.adapter.getItems()) {
            if (item instanceof PeriodFormItem) {
                periodFormItem = (PeriodFormItem) item;
                break;
            }
        }
        if (periodFormItem != null) {
            periodFormItem.updateFormContent(purchaseData);
        }
    }
}
