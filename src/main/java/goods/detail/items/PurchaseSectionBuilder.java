/*
 * Fills and refreshes one adapter section that holds the goods-specification area in three
 * variants: normal purchase, extra-buy goods, and optional-select goods. Each build method makes
 * the same layout: a top divider, a title row, a GoodsTypeSelectionSection, and a bottom divider.
 * It then hands the list to the adapter with setSectionItems. The matching update method later
 * sets the title row's notice and refreshes the selection section in place. All callbacks end in
 * one three-argument listener. View-triggered events pass (this builder, view id, 0), and type
 * choices pass (item, 0, index).
 */
package goods.detail.items;

import android.content.Context;

import app.text.AppFunctionState;
import util.ViewUtils;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;
import adapter.GoodsDetailAdapter;
import adapter.GoodsDetailAdapter.AdapterItem;
import adapter.GoodsDetailAdapter.SectionBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own apart from the shared adapter; the section's content lives in that
 * adapter.
 */
public final class PurchaseSectionBuilder extends SectionBase {
    private final GoodsDetailAdapter adapter;

    public PurchaseSectionBuilder(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * The title row depends on the goods data. The makeup title with a camera icon is used only
     * when all four checks in the condition pass. Otherwise the title-with-link row is built using
     * the goods-type form content.
     */
    public final void buildPurchaseItems(final PurchaseData purchaseData, final Function3<Object, ? super Integer, ? super Integer, Unit> actionListener) {
        String formContent;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List items = new ArrayList();
        Context context = App.Companion.getContext();
        // The colour is read through the application-wide context because no view context is
        // passed to this builder.
        items.add(new DividerItem2(1, ViewUtils.getColor(context, R.color.bottom_toolbar_bg), -1, 10, 10));
        GoodsInfoFormData findFormData = GoodsInfoExtensionsKt.findGoodsTypeForm(purchaseData.getGoodsInfo());
        // Falls back to an empty string when either the form or its content is null, so the link
        // row never receives null.
        if (findFormData == null || (formContent = findFormData.getFormContent()) == null) {
            formContent = "";
        }
        GoodsInfoRtnGoodsData.MakeupInfo makeupInfo = purchaseData.getGoodsInfo().getMakeupInfo();
        // areEqual against true also treats a null isMakeupEnable as false, so a missing flag
        // picks the link branch.
        if (AppFunctionState.isFunctionDisabled("perfectMakeup") && makeupInfo != null && Intrinsics.areEqual(makeupInfo.isMakeupEnable(), true) && !purchaseData.isHideMakeupIcon()) {
            String entryIconURL = makeupInfo.getEntryIconURL();
            String iconUrl = entryIconURL == null ? "" : entryIconURL;
            items.add(new MakeupTitleItem(this.adapter, "\u5546\u54c1\u898f\u683c", iconUrl, new Function1<AdapterItem, Unit>() {
                @Override
                public Unit invoke(AdapterItem it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The camera icon click is reported with the icCamera view id, which lets the
                    // listener tell it apart from the tvLink case.
                    actionListener.invoke(PurchaseSectionBuilder.this, R.id.icCamera, 0);
                    return Unit.INSTANCE;
                }
            }));
        } else {
            items.add(new TitleWithLinkSection(this.adapter, "\u5546\u54c1\u898f\u683c", formContent, new Function1<AdapterItem, Unit>() {
                @Override
                public Unit invoke(AdapterItem it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    actionListener.invoke(PurchaseSectionBuilder.this, R.id.tvLink, 0);
                    return Unit.INSTANCE;
                }
            }));
        }
        GoodsTypeSelectionSection goodsTypeSelectionSection = new GoodsTypeSelectionSection(this.adapter);
        // Each type choice is passed on as (chosen item, 0, index). Because the second argument is
        // 0, it cannot be confused with a view-id event.
        goodsTypeSelectionSection.bindGoodsTypes(purchaseData, new Function2<AdapterItem, Integer, Unit>() {
            @Override
            public Unit invoke(AdapterItem data, Integer index) {
                invoke(data, index.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AdapterItem data, int index) {
                Intrinsics.checkNotNullParameter(data, "data");
                actionListener.invoke(data, 0, Integer.valueOf(index));
            }
        });
        items.add(goodsTypeSelectionSection);
        items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        // The list is handed over only after every item has been built, so the adapter receives
        // this section's whole content in one call.
        this.adapter.setSectionItems(this, items);
    }

    /**
     * Builds the same section layout for extra-buy goods, but the title is a plain GoodsTitleItem
     * with no link or icon. Type selection reads both the main purchase data and this goods entry.
     */
    public final void buildExtraBuyItems(final PurchaseData purchaseData, PurchaseData.ExtraBuyGoods goodsData, final Function3<Object, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(goodsData, "goodsData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List items = new ArrayList();
        Context context = App.Companion.getContext();
        items.add(new DividerItem2(1, ViewUtils.getColor(context, R.color.bottom_toolbar_bg), -1, 10, 10));
        // This GoodsTitleItem carries the title string that updateExtraBuySummary searches for, so
        // changing either string stops the notice from reaching the row.
        items.add(new GoodsTitleItem(this.adapter, "\u5546\u54c1\u898f\u683c", null, 4, null));
        GoodsTypeSelectionSection goodsTypeSelectionSection = new GoodsTypeSelectionSection(this.adapter);
        goodsTypeSelectionSection.bindExtraGoodsTypes(purchaseData, goodsData, new Function2<AdapterItem, Integer, Unit>() {
            @Override
            public Unit invoke(AdapterItem data, Integer index) {
                invoke(data, index.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AdapterItem data, int index) {
                Intrinsics.checkNotNullParameter(data, "data");
                actionListener.invoke(data, 0, Integer.valueOf(index));
            }
        });
        items.add(goodsTypeSelectionSection);
        items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        this.adapter.setSectionItems(this, items);
    }

    public final void buildOptionalItems(final OptionalSelectData optionalSelectData, final Function3<Object, ? super Integer, ? super Integer, Unit> actionListener) {
        String formContent;
        Intrinsics.checkNotNullParameter(optionalSelectData, "optionalSelectData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        List items = new ArrayList();
        Context context = App.Companion.getContext();
        items.add(new DividerItem2(1, ViewUtils.getColor(context, R.color.bottom_toolbar_bg), -1, 10, 10));
        // Same empty-string fallback as the purchase case. Here the form content comes from the
        // optional info result, and there is no makeup branch.
        OptionalInfoResult.FormData formData = optionalSelectData.getOptionalInfoResult().getFormData();
        if (formData == null || (formContent = formData.getFormContent()) == null) {
            formContent = "";
        }
        items.add(new TitleWithLinkSection(this.adapter, "\u5546\u54c1\u898f\u683c", formContent, new Function1<AdapterItem, Unit>() {
            @Override
            public Unit invoke(AdapterItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                actionListener.invoke(PurchaseSectionBuilder.this, R.id.tvLink, 0);
                return Unit.INSTANCE;
            }
        }));
        GoodsTypeSelectionSection goodsTypeSelectionSection = new GoodsTypeSelectionSection(this.adapter);
        goodsTypeSelectionSection.bindOptionalGoodsTypes(optionalSelectData, new Function2<AdapterItem, Integer, Unit>() {
            @Override
            public Unit invoke(AdapterItem data, Integer index) {
                invoke(data, index.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AdapterItem data, int index) {
                Intrinsics.checkNotNullParameter(data, "data");
                actionListener.invoke(data, 0, Integer.valueOf(index));
            }
        });
        items.add(goodsTypeSelectionSection);
        items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        this.adapter.setSectionItems(this, items);
    }

    /**
     * Call this after buildPurchaseItems. It changes existing rows and adds no items, so if the
     * adapter holds no matching rows it does nothing.
     */
    public final void updatePurchaseSummary(PurchaseData purchaseData) {
        String notice;
        Object foundTitle;
        Object foundSelection;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // The notice is set only once the data has been checked and a single type is still
        // unselected. In any other state it becomes empty, which clears an earlier warning. For
        // example, checked and unselected gives the warning, and unchecked gives "".
        if (purchaseData.isDataChecked() && purchaseData.isTypeSingleNotSelected()) {
            notice = "\u8acb\u9078\u64c7\u5546\u54c1\u898f\u683c";
        } else {
            notice = "";
        }
        // Searches every item in the adapter, not just this section's items, and takes the first
        // GoodsTitleItem whose title equals the section's title string.
        Iterable items = this.adapter.getItems();
        Collection titleItems = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof GoodsTitleItem) {
                titleItems.add(item);
            }
        }
        Iterator it2 = titleItems.iterator();
        while (true) {
            if (!it2.hasNext()) {
                foundTitle = null;
                break;
            }
            foundTitle = it2.next();
            if (Intrinsics.areEqual(((GoodsTitleItem) foundTitle).getTitle(), "\u5546\u54c1\u898f\u683c")) {
                break;
            }
        }
        GoodsTitleItem goodsTitleItem = (GoodsTitleItem) foundTitle;
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice(notice);
        }
        // Takes the first GoodsTypeSelectionSection found in the whole adapter. With several such
        // sections in one adapter, only the earliest one is refreshed.
        Iterator it3 = this.adapter.getItems().iterator();
        while (true) {
            if (!it3.hasNext()) {
                foundSelection = null;
                break;
            }
            foundSelection = it3.next();
            if (((AdapterItem) foundSelection) instanceof GoodsTypeSelectionSection) {
                break;
            }
        }
        GoodsTypeSelectionSection goodsTypeSelectionSection = (GoodsTypeSelectionSection) foundSelection;
        if (goodsTypeSelectionSection != null) {
            goodsTypeSelectionSection.refreshSelection(purchaseData);
        }
    }

    /**
     * Same refresh as updatePurchaseSummary, but the warning state comes from the extra-buy goods
     * entry rather than from the purchase data.
     */
    public final void updateExtraBuySummary(PurchaseData purchaseData, PurchaseData.ExtraBuyGoods goodsData) {
        String notice;
        Object foundTitle;
        Object foundSelection;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(goodsData, "goodsData");
        // The warning shows when the entry has been checked and no type is selected on it. The
        // purchase-level flags are not used here.
        if (goodsData.isDataChecked() && !goodsData.isTypeSelected()) {
            notice = "\u8acb\u9078\u64c7\u5546\u54c1\u898f\u683c";
        } else {
            notice = "";
        }
        Iterable items = this.adapter.getItems();
        Collection titleItems = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof GoodsTitleItem) {
                titleItems.add(item);
            }
        }
        Iterator it2 = titleItems.iterator();
        while (true) {
            if (!it2.hasNext()) {
                foundTitle = null;
                break;
            }
            foundTitle = it2.next();
            if (Intrinsics.areEqual(((GoodsTitleItem) foundTitle).getTitle(), "\u5546\u54c1\u898f\u683c")) {
                break;
            }
        }
        GoodsTitleItem goodsTitleItem = (GoodsTitleItem) foundTitle;
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice(notice);
        }
        Iterator it3 = this.adapter.getItems().iterator();
        while (true) {
            if (!it3.hasNext()) {
                foundSelection = null;
                break;
            }
            foundSelection = it3.next();
            if (((AdapterItem) foundSelection) instanceof GoodsTypeSelectionSection) {
                break;
            }
        }
        GoodsTypeSelectionSection goodsTypeSelectionSection = (GoodsTypeSelectionSection) foundSelection;
        if (goodsTypeSelectionSection != null) {
            // Both the purchase data and the goods entry are passed, matching what
            // bindExtraGoodsTypes was given when the section was built.
            goodsTypeSelectionSection.refreshExtraSelection(purchaseData, goodsData);
        }
    }

    /**
     * Optional-select version of the refresh. It uses getDataChecked and isTypeSingleNotSelected
     * from the optional data with the same show-or-clear rule.
     */
    public final void updateOptionalSummary(OptionalSelectData optionalSelectData) {
        String notice;
        Object foundTitle;
        Object foundSelection;
        Intrinsics.checkNotNullParameter(optionalSelectData, "optionalSelectData");
        if (optionalSelectData.getDataChecked() && optionalSelectData.isTypeSingleNotSelected()) {
            notice = "\u8acb\u9078\u64c7\u5546\u54c1\u898f\u683c";
        } else {
            notice = "";
        }
        Iterable items = this.adapter.getItems();
        Collection titleItems = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof GoodsTitleItem) {
                titleItems.add(item);
            }
        }
        Iterator it2 = titleItems.iterator();
        while (true) {
            if (!it2.hasNext()) {
                foundTitle = null;
                break;
            }
            foundTitle = it2.next();
            if (Intrinsics.areEqual(((GoodsTitleItem) foundTitle).getTitle(), "\u5546\u54c1\u898f\u683c")) {
                break;
            }
        }
        GoodsTitleItem goodsTitleItem = (GoodsTitleItem) foundTitle;
        if (goodsTitleItem != null) {
            goodsTitleItem.setNotice(notice);
        }
        Iterator it3 = this.adapter.getItems().iterator();
        while (true) {
            if (!it3.hasNext()) {
                foundSelection = null;
                break;
            }
            foundSelection = it3.next();
            if (((AdapterItem) foundSelection) instanceof GoodsTypeSelectionSection) {
                break;
            }
        }
        GoodsTypeSelectionSection goodsTypeSelectionSection = (GoodsTypeSelectionSection) foundSelection;
        if (goodsTypeSelectionSection != null) {
            goodsTypeSelectionSection.refreshOptionalSelection(optionalSelectData);
        }
    }
}
