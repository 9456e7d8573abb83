/*
 * Builds and later refreshes the spec-selection block of the goods detail list from either of two
 * sources: purchase data or optional-select data. Each add method assembles up to two groups, each
 * framed by dividers. The type-A group is a linked title plus a SpecItemBuilder, and the type-B
 * group is a plain title plus a PurchaseSpecSection. The finished list goes to the adapter through
 * updateSection. The refresh methods do not rebuild anything; they search the adapter's current
 * items for those titles and spec builders and push new notices and selection states into them, so
 * an add call must come first. Every click action created here forwards to the listener passed
 * into the add method.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.goods.optional2.OptionalInfoUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * add AdapterItem
 */

public final class GoodsTypeSectionBuilder extends GoodsDetailAdapter.BaseSection {
    /**
     * Shared by every child item built here, and searched by both refresh methods.
     */
    public final GoodsDetailAdapter adapter;

    public GoodsTypeSectionBuilder(@org.jetbrains.annotations.NotNull()
                                           GoodsDetailAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void addPurchaseItems(@org.jetbrains.annotations.NotNull()
                                                PurchaseData purchaseData,
                                       @org.jetbrains.annotations.NotNull()
                                               Function3 actionListener) {

        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        // Rebuilt from scratch on each call; when neither type group qualifies, this list stays
        // empty.
        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList();
        GoodsInfoFormData.GoodsMutipleType mutipleType = GoodsInfoExtensionsKt.getGoodsMutipleType(purchaseData.getGoodsInfo());

        List<String> aTypeNames = GoodsInfoExtensionsKt.getGoodsTypeANames(purchaseData.getGoodsInfo());

        // A group appears only when there is at least one name and the names are not just the one
        // fixed literal. For example, a lone literal entry hides the group, while the literal plus
        // one other name shows it.
        if (!aTypeNames.isEmpty() && (aTypeNames.size() > 1 || !Intrinsics.areEqual(aTypeNames.get(0), "單一規格"))) {
            int color = ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg);
            DividerItem2 dividerItem2 = new DividerItem2(1, color, -1, 10, 10);
            items.add(dividerItem2);

            // top title
            String mainTitle = "";
            if (mutipleType != null && mutipleType.getGoodsTypeATitle() != null) {
                mainTitle = mutipleType.getGoodsTypeATitle();
            }


            String noticeText = "";
            // notice text
            GoodsInfoFormData formData = GoodsInfoExtensionsKt.findGoodsTypeForm(purchaseData.getGoodsInfo());
            if (formData != null && formData.getFormContent() != null) {
                noticeText = formData.getFormContent();
            }
            GoodsDetailAdapter adapter = this.adapter;
            // The link reports this builder to the listener, not the title item it was clicked on.
            Function1 linkAction = new LinkClickAction(actionListener, this);
            TitleWithLinkSection titleSection = new TitleWithLinkSection(adapter,
                    mainTitle,
                    noticeText,
                    linkAction);
            items.add(titleSection);

            // spec item
            adapter = this.adapter;
            SpecItemBuilder itemBuilder = new SpecItemBuilder(adapter);
            Function2 buttonAction = (Function2)(new PurchaseSelectAction(actionListener));
            // Button selections reach the listener as (item, 0, index) through
            // PurchaseSelectAction.
            itemBuilder.bindPurchaseItems(purchaseData, buttonAction);
            items.add(itemBuilder);

            // white space
            DividerItem2 spaceItem = new DividerItem2(5, 0, -1, 0, 0, 26, null);
            items.add(spaceItem);
        }

        List<String> bTypeNames = GoodsInfoExtensionsKt.getGoodsTypeBNames(purchaseData.getGoodsInfo());
        // Type B gets the same visibility rule, applied to its own names, so a page can show
        // either group, both or neither.
        if (!bTypeNames.isEmpty() && (bTypeNames.size() > 1 || !Intrinsics.areEqual(bTypeNames.get(0), "單一規格"))) {

            int color = ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg);
            DividerItem2 dividerItem2 = new DividerItem2(1, color, -1, 10, 10);
            items.add(dividerItem2);
            //  top title
            GoodsDetailAdapter adapter1 = this.adapter;
            String mainTitle = "";
            if (mutipleType != null && mutipleType.getGoodsTypeBTitle() != null) {
                mainTitle = mutipleType.getGoodsTypeBTitle();
            }

            // Unlike type A, the B title is a GoodsTitleItem with no link action;
            // refreshPurchaseItems later finds it by this title.
            GoodsTitleItem titleItem = new GoodsTitleItem(adapter1, mainTitle, null, 4, null);
            items.add(titleItem);

            adapter1 = this.adapter;
            PurchaseSpecSection specSection = new PurchaseSpecSection(adapter1);
            Function2 optionalItemClick = (Function2)(new PurchaseBlockAction(actionListener));
            specSection.bindPurchase(purchaseData, optionalItemClick);
            items.add(specSection);

            items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        }
        // This runs even when no group qualified, and then passes the empty list.
        this.adapter.updateSection(this, items);
    }

    //TypeItem 選擇
    public final void addOptionalItems(@org.jetbrains.annotations.NotNull()
                                               OptionalSelectData optionalSelectData,
                                       @org.jetbrains.annotations.NotNull()
                                               Function3 actionListener) {

        Intrinsics.checkNotNullParameter(optionalSelectData, "optionalSelectData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");

        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList();
        // The titles for both groups come from the optional result's multiple-type data, which is
        // read once here.
        GoodsInfoFormData.GoodsMutipleType mutipleType = optionalSelectData.getOptionalInfoResult().getGoodsMutipleType();

        List<String> aTypeNamesOptional = OptionalInfoUtils.listGoodsTypeANames(optionalSelectData.getOptionalInfoResult());
        List<String> aTypeNames = aTypeNamesOptional;

        // This test differs from addPurchaseItems: any list whose first name is the fixed literal
        // is skipped, even when more names follow it.
        if (!aTypeNames.isEmpty() && !Intrinsics.areEqual(aTypeNames.get(0), "單一規格")) {
            int color = ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg);
            DividerItem2 dividerItem2 = new DividerItem2(1, color, -1, 10, 10);
            items.add(dividerItem2);

            // top title
            String mainTitle = "";
            if (mutipleType != null && mutipleType.getGoodsTypeATitle() != null) {
                mainTitle = mutipleType.getGoodsTypeATitle();
            }

            String noticeText = "";
            OptionalInfoResult.FormData formData = optionalSelectData.getOptionalInfoResult().getFormData();
            if (formData != null && formData.getFormContent() != null) {
                noticeText = formData.getFormContent();
            }

            GoodsDetailAdapter adapter = this.adapter;
            // OptionalLinkClickAction forwards the same arguments as LinkClickAction: this
            // builder, R.id.tvLink and 0.
            Function1 linkAction = new OptionalLinkClickAction(actionListener, this);

            //  title item
            TitleWithLinkSection titleSection = new TitleWithLinkSection(adapter,
                    mainTitle,
                    noticeText,
                    linkAction);
            items.add(titleSection);

            // spec item
            adapter = this.adapter;
            SpecItemBuilder itemBuilder = new SpecItemBuilder(adapter);
            Function2 optionalItemClick = (Function2)(new OptionalSelectAction(actionListener));
            // Button selections go through OptionalSelectAction as (item, 0, index).
            itemBuilder.bindOptionalItems(optionalSelectData, optionalItemClick);
            items.add(itemBuilder);
            //  white space item
            items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        }

        List<String> bTypeNamesOptional = OptionalInfoUtils.listGoodsTypeBNames(optionalSelectData.getOptionalInfoResult());
        List<String> bTypeNames = bTypeNamesOptional;
        // Type B uses the same first-name test as type A in this method.
        if (!bTypeNames.isEmpty() && !Intrinsics.areEqual(bTypeNames.get(0), "單一規格")) {
            int color = ViewUtils.getColor(App.Companion.getContext(), R.color.bottom_toolbar_bg);
            DividerItem2 dividerItem2 = new DividerItem2(1, color, -1, 10, 10);
            items.add(dividerItem2);
            // top title
            GoodsDetailAdapter adapter = this.adapter;
            String mainTitle = "";
            if (mutipleType != null && mutipleType.getGoodsTypeBTitle() != null) {
                mainTitle = mutipleType.getGoodsTypeBTitle();
            }

            GoodsTitleItem titleItem = new GoodsTitleItem(adapter, mainTitle, null, 4, null);
            items.add(titleItem);

            // spec item
            adapter = this.adapter;
            PurchaseSpecSection specSection = new PurchaseSpecSection(adapter);
            Function2 optionalItemClick = (Function2)(new OptionalBlockAction(actionListener));
            // PurchaseSpecSection takes optional data through bindOptional, and
            // OptionalBlockAction forwards its clicks.
            specSection.bindOptional(optionalSelectData, optionalItemClick);
            items.add(specSection);

            items.add(new DividerItem2(5, 0, -1, 0, 0, 26, null));
        }
        this.adapter.updateSection(this, items);
    }

    // 更新
    public final void refreshPurchaseItems( PurchaseData purchaseData) {

        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        GoodsInfoFormData.GoodsMutipleType mutipleType = GoodsInfoExtensionsKt.getGoodsMutipleType(purchaseData.getGoodsInfo());

        String errorMsgA;
        String errorMsgB;

        String typeATitle = mutipleType != null ? mutipleType.getGoodsTypeATitle() : null;
        // The data-checked flag gates both error notices: while it is off, even an unselected type
        // gets an empty notice.
        boolean hasSplitTypeError = purchaseData.isDataChecked();

        // Example: with the flag on and no type-A choice, the notice is the error resource
        // formatted with the A title. Once a choice exists, the next refresh writes an empty
        // string and clears it.
        if (hasSplitTypeError && purchaseData.isTypeANotSelected()) {
            String format = ViewUtils.getString(App.Companion.getContext(), R.string.goods_split_type_error_single);
            Object[] formatArgs = new Object[]{typeATitle};
            errorMsgA = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(errorMsgA, "format(this, *args)");
        } else {
            errorMsgA = "";
        }

        // start : update
        TitleWithLinkSection specSection = null;
        // Finds the title built by addPurchaseItems by title equality. Only the first match is
        // updated, and if no item has that title, nothing changes.
        for (Object element : this.adapter.getItems()) {
            if (element instanceof TitleWithLinkSection
                    && Intrinsics.areEqual(((TitleWithLinkSection) element).getTitle(), typeATitle)) {
                specSection = (TitleWithLinkSection) element;
                break;
            }
        }

        if (specSection != null) {
            specSection.setNotice(errorMsgA);
        }

        // The multiple-type data is read again for the B title, from the same goods info as above.
        GoodsInfoFormData.GoodsMutipleType mutipleTypeB = GoodsInfoExtensionsKt.getGoodsMutipleType(purchaseData.getGoodsInfo());
        String typeBTitle = mutipleTypeB != null ? mutipleTypeB.getGoodsTypeBTitle() : null;
        if (purchaseData.isDataChecked() && purchaseData.isTypeBNotSelected()) {
            String format = ViewUtils.getString(App.Companion.getContext(), R.string.goods_split_type_error_single);
            Object[] formatArgs = new Object[]{typeBTitle};
            errorMsgB = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(errorMsgB, "format(this, *args)");
        } else {
            errorMsgB = "";
        }

        // start : update notice
        GoodsTitleItem titleItem = null;
        // GoodsTitleItem is matched the same way; equal A and B titles do not clash because the
        // two item types differ.
        for (Object element : this.adapter.getItems()) {
            if (element instanceof GoodsTitleItem
                    && Intrinsics.areEqual(((GoodsTitleItem) element).getTitle(), typeBTitle)) {
                titleItem = (GoodsTitleItem) element;
                break;
            }
        }
        if (titleItem != null) {
            titleItem.setNotice(errorMsgB);
        }

        // update  item
        for(Object element : this.adapter.getItems()) {
            // Only the first SpecItemBuilder found among the adapter's items receives the new
            // purchase state.
            if (element instanceof SpecItemBuilder) {
                SpecItemBuilder type = (SpecItemBuilder)element;
                type.updatePurchaseStates(purchaseData);
                break;
            }

        }
        for(Object element : this.adapter.getItems()) {
            // Likewise, only the first PurchaseSpecSection is updated; the return ends the method,
            // and this is its last step anyway.
            if (element instanceof PurchaseSpecSection) {
                PurchaseSpecSection type = (PurchaseSpecSection)element;
                type.updatePurchase(purchaseData);
                return;
            }

        }


    }

    /**
     * Mirrors refreshPurchaseItems for optional-select data: the same title lookups and
     * first-match updates, with the checked flag taken from getDataChecked.
     */
    public final void refreshOptionalItems( OptionalSelectData optionalSelectData) {

        Intrinsics.checkNotNullParameter(optionalSelectData, "optionalSelectData");

        GoodsInfoFormData.GoodsMutipleType mutipleType = optionalSelectData.getOptionalInfoResult().getGoodsMutipleType();

        String errorMsgA;
        String errorMsgB;

        String typeATitle = mutipleType != null ? mutipleType.getGoodsTypeATitle() : null;
        boolean hasSplitTypeError = optionalSelectData.getDataChecked();

        // In this method noticeText carries the type-B message, while errorMsgA serves type A.
        String noticeText = "";
        if (hasSplitTypeError && optionalSelectData.isTypeANotSelected()) {
            String format = ViewUtils.getString(App.Companion.getContext(), R.string.goods_split_type_error_single);
            Object[] formatArgs = new Object[]{typeATitle};
            errorMsgA = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(errorMsgA, "format(this, *args)");
        } else {
            errorMsgA = "";
        }

        // start : update notice
        TitleWithLinkSection specSection = null;
        for (Object element : this.adapter.getItems()) {
            if (element instanceof TitleWithLinkSection
                    && Intrinsics.areEqual(((TitleWithLinkSection) element).getTitle(), typeATitle)) {
                specSection = (TitleWithLinkSection) element;
                break;
            }
        }
        if (specSection != null) {
            specSection.setNotice(errorMsgA);
        }

        GoodsInfoFormData.GoodsMutipleType mutipleTypeB = optionalSelectData.getOptionalInfoResult().getGoodsMutipleType();
        String typeBTitle = mutipleTypeB != null ? mutipleTypeB.getGoodsTypeBTitle() : null;
        if (optionalSelectData.getDataChecked() && optionalSelectData.isTypeBNotSelected()) {
            // In this branch errorMsgB holds the unformatted resource text and noticeText the
            // formatted message; noticeText is what the B title receives.
            errorMsgB = ViewUtils.getString(App.Companion.getContext(), R.string.goods_split_type_error_single);
            Object[] formatArgs = new Object[]{typeBTitle};
            noticeText = String.format(errorMsgB, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(noticeText, "format(this, *args)");
        } else {
            noticeText = "";
        }
        // start : update noticeText
        GoodsTitleItem titleItem = null;
        for (Object element : this.adapter.getItems()) {
            if (element instanceof GoodsTitleItem
                    && Intrinsics.areEqual(((GoodsTitleItem) element).getTitle(), typeBTitle)) {
                titleItem = (GoodsTitleItem) element;
                break;
            }
        }
        if (titleItem != null) {
            titleItem.setNotice(noticeText);
        }

        // update spec
        for(Object element : this.adapter.getItems()) {
            if (element instanceof SpecItemBuilder) {
                SpecItemBuilder type = (SpecItemBuilder)element;
                // The spec buttons and the spec section take the optional data through their
                // optional-specific update methods.
                type.updateOptionalStates(optionalSelectData);
                break;
            }

        }
        for(Object element : this.adapter.getItems()) {
            if (element instanceof PurchaseSpecSection) {
                PurchaseSpecSection type = (PurchaseSpecSection)element;
                type.updateOptional(optionalSelectData);
                return;
            }

        }


    }
}
