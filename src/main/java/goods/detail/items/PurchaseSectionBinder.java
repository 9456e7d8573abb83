/*
 * Builds the ordered item list for the purchase section of the goods detail screen from one
 * PurchaseData and hands it to the adapter in a single submitSection call. Nothing is submitted
 * when the goods info has no item info. The list opens with a divider and a SimilarGoodsSection
 * when a similar-goods entry is found. One activity group follows: register gift items, gift
 * items, option items and insurance sections, headed by a divider and a title row. Each child item
 * is bound with its index in its own source list and the same actionListener.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PurchaseSectionBinder extends GoodsDetailAdapter.SectionBinder {
    public final GoodsDetailAdapter adapter;

    public PurchaseSectionBinder(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void populate(PurchaseData purchaseData, Function3<? super PurchaseSectionBinder, ? super Integer, ? super Integer, Unit> actionListener) {
        PurchaseSectionBinder purchaseSectionBinder = this;
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // A null item info list is treated as empty, which ends populate with no submitSection
        // call at all.
        List itemInfo = purchaseData.getGoodsInfo().getItemInfo();
        Iterable iterable = itemInfo;
        if (itemInfo == null) {
            iterable = CollectionsKt.emptyList();
        }
        Collection collection = (Collection) iterable;
        if (!(collection == null || collection.isEmpty())) {
            ArrayList sectionItems = new ArrayList();
            ArrayList registerItems = new ArrayList();
            ArrayList giftItems = new ArrayList();
            // The similar-goods pair is added only when findSimSectionItemWithTitle finds an
            // entry, and the divider is added first, so it precedes the section.
            if (GoodsInfoExtensionsKt.findSimSectionItemWithTitle(purchaseData.getGoodsInfo()) != null) {
                DividerItem2 similarDivider = new DividerItem2(10, 0, 0, 0, 0, 30, (DefaultConstructorMarker) null);
                SimilarGoodsSection similarGoodsSection = new SimilarGoodsSection();
                similarGoodsSection.bind(purchaseData, actionListener);
                sectionItems.add(similarDivider);
                sectionItems.add(similarGoodsSection);
            }
            Collection collectRegisterActivities = GoodsInfoExtensionsKt.collectRegisterActivities(purchaseData.getGoodsInfo());
            int registerIndex = 0;
            // Only purchaseData and the 0-based position in collectRegisterActivities reach each
            // RegisterGiftItem, so that index is what identifies the activity.
            for (Object registerActivity : collectRegisterActivities) {
                int nextRegisterIndex = registerIndex + 1;
                // The negative check only trips if the counter has wrapped past Integer.MAX_VALUE;
                // it then throws instead of binding a negative index.
                if (registerIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                RegisterGiftItem registerGiftItem = new RegisterGiftItem();
                registerGiftItem.bind(purchaseData, registerIndex, actionListener);
                registerItems.add(registerGiftItem);
                registerIndex = nextRegisterIndex;
            }
            Collection collectGiftActivities = GoodsInfoExtensionsKt.collectGiftActivities(purchaseData.getGoodsInfo());
            int giftIndex = 0;
            for (Object giftActivity : collectGiftActivities) {
                int nextGiftIndex = giftIndex + 1;
                if (giftIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GiftActivityItem giftActivityItem = new GiftActivityItem();
                giftActivityItem.bind(purchaseData, giftIndex, (Function3) actionListener);
                giftItems.add(giftActivityItem);
                giftIndex = nextGiftIndex;
            }
            ArrayList optionItems = new ArrayList();
            int itemIndex = 0;
            // Option items are created only for ITEM10 entries but keep their index in the full
            // itemInfo list rather than a count of options. For item types [A, ITEM10, B, ITEM10],
            // the two OptionItems are bound with indices 1 and 3.
            for (Object info : itemInfo) {
                int nextItemIndex = itemIndex + 1;
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String itemType = ((GoodsInfoRtnGoodsData.GoodsInfoItemInfo) info).getItemType();
                GoodsModuleType moduleType = GoodsModuleType.Companion.fromCode(itemType);
                if (moduleType == GoodsModuleType.ITEM10) {
                    OptionItem optionItem = new OptionItem();
                    optionItem.bind(purchaseData, itemIndex, (Function3) actionListener);
                    optionItems.add(optionItem);
                }
                itemIndex = nextItemIndex;
            }
            ArrayList insuranceItems = new ArrayList();
            int insuranceIndex = 0;
            for (Object insuranceActivity : GoodsInfoExtensionsKt.collectInsuranceActivities(purchaseData.getGoodsInfo())) {
                int nextInsuranceIndex = insuranceIndex + 1;
                if (insuranceIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                InsuranceSection insuranceSection = new InsuranceSection();
                insuranceSection.bindInsurance(purchaseData, insuranceIndex, actionListener);
                insuranceItems.add(insuranceSection);
                insuranceIndex = nextInsuranceIndex;
            }
            ArrayList activityItems = new ArrayList();
            // Register items always lead the group and gift items follow them, which fixes the
            // order in which activities appear.
            activityItems.addAll(registerItems);
            if (!giftItems.isEmpty()) {
                activityItems.addAll(giftItems);
            }
            if (!optionItems.isEmpty()) {
                // The thin gray divider before the options is added only when register or gift
                // items precede them, so a group of only options has no leading divider.
                if (!activityItems.isEmpty()) {
                    App app = App.companion.getInstance();
                    DividerItem2 optionDivider = new DividerItem2(1, ViewUtils.getColor(app, R.color.gray_F5F5F5), -1, 12, 0, 16, (DefaultConstructorMarker) null);
                    activityItems.add(optionDivider);
                }
                activityItems.addAll(optionItems);
            }
            if (!insuranceItems.isEmpty()) {
                activityItems.addAll(insuranceItems);
            }
            // Both rows are inserted at index 0, the title first, so the final order is divider,
            // title, then the activity items. An empty group adds neither row.
            if (!activityItems.isEmpty()) {
                SectionTitleItem sectionTitleItem = new SectionTitleItem("可參加以下優惠活動", -1, 0, 0, 12, (DefaultConstructorMarker) null);
                activityItems.add(0, sectionTitleItem);
                DividerItem2 activityDivider = new DividerItem2(10, 0, 0, 0, 0, 30, (DefaultConstructorMarker) null);
                activityItems.add(0, activityDivider);
                sectionItems.addAll(activityItems);
            }
            // The full list is submitted even when it holds only the similar-goods pair or
            // nothing, as long as item info was non-empty.
            this.adapter.submitSection(purchaseSectionBinder, sectionItems);
        }
    }
}
