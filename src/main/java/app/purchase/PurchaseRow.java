/*
 * Models the rows of a purchase list as subclasses of one abstract base: spacing dividers,
 * headings, and gift, insurance and register rows that each point at one entry of a PurchaseData
 * by itemIndex. The item rows keep no copy of the activity they show; each accessor re-reads the
 * goods data from purchaseData, collects the matching activity list and passes it with itemIndex
 * to CollectionsKt___CollectionsKt.j0, treating a null result or null field as an empty string or
 * a fallback list. RegisterItem differs only in reading its two colours once, in its constructor.
 * equals and hashCode cover the constructor fields, never the derived values.
 */
package app.purchase;

import cb0.DefaultConstructorMarker;
import cb0.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import pa0.CollectionsKt___CollectionsKt;
import pa0.CollectionsKt__CollectionsKt;

public abstract class PurchaseRow {
    /**
     * Takes only the marker so each subclass, which passes null, reaches the base; it does nothing
     * beyond the no-argument constructor.
     */
    public PurchaseRow(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public PurchaseRow() {
    }

    /**
     * Spacer row described only by its height; two dividers are equal exactly when their heights
     * match.
     */
    public static final class Divider extends PurchaseRow {
        public final int height;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Divider)) {
                return false;
            }
            return this.height == ((Divider) obj).height;
        }

        public final int getHeight() {
            return this.height;
        }

        public int hashCode() {
            // Hash depends on height alone, matching equals.
            return Integer.hashCode(this.height);
        }

        public String toString() {
            return "Divider(height=" + this.height + ")";
        }

        public Divider(int height) {
            super((DefaultConstructorMarker) null);
            this.height = height;
        }

        // Uses the default height when bit 0 of the mask is set.
        public Divider(int height, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: Divider(4, 1, null) ignores the 4 and stores 10, while Divider(4, 0, null)
            // stores 4; mask bits above bit 0 have no effect.
            this((mask & 1) != 0 ? 10 : height);
        }
    }

    /**
     * Row for one gift activity; itemInfo is stored, compared and printed, but getGiftActivity and
     * the getters built on it ignore it and look the activity up from purchaseData at itemIndex.
     */
    public static final class GiftItem extends PurchaseRow {
        public final int itemIndex;
        public final GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 itemInfo;
        public final PurchaseData purchaseData;

        public GiftItem(int itemIndex, PurchaseData purchaseData, GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 itemInfo) {
            super((DefaultConstructorMarker) null);
            Intrinsics.h(purchaseData, "purchaseData");
            Intrinsics.h(itemInfo, "itemInfo");
            this.itemIndex = itemIndex;
            this.purchaseData = purchaseData;
            this.itemInfo = itemInfo;
        }

        public final GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 getGiftActivity() {
            // Recomputed on every call: collectGiftActivities runs over the current goods data,
            // then j0 receives that list and itemIndex; the result may be null, which both callers
            // below check.
            return (GoodsInfoGoodsAction.GoodsInfoGiftActivityV2) CollectionsKt___CollectionsKt.j0(GoodsInfoExtensionsKt.collectGiftActivities(this.purchaseData.getGoodsData()), this.itemIndex);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GiftItem)) {
                return false;
            }
            GiftItem giftItem = (GiftItem) obj;
            // The int index is compared first, before the two object fields that need
            // Intrinsics.areEqual.
            if (this.itemIndex != giftItem.itemIndex) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchaseData, giftItem.purchaseData)) {
                return false;
            }
            return Intrinsics.areEqual(this.itemInfo, giftItem.itemInfo);
        }

        public final String getGiftActivityTag() {
            String giftActivityTag;
            GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 giftActivity = getGiftActivity();
            // A null activity and a null tag both yield "", so the returned string is never null.
            return (giftActivity == null || (giftActivityTag = giftActivity.getGiftActivityTag()) == null) ? "" : giftActivityTag;
        }

        public final int getItemIndex() {
            return this.itemIndex;
        }

        public final GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 getItemInfo() {
            return this.itemInfo;
        }

        public final List getThresholdTitles() {
            List<String> list;
            GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 giftActivity = getGiftActivity();
            // Same null handling as the tag getter, but the fallback is the list from
            // CollectionsKt__CollectionsKt.l().
            return (giftActivity == null || (list = giftActivity.getThresholdTitles()) == null) ? CollectionsKt__CollectionsKt.l() : list;
        }

        public int hashCode() {
            // Folds itemIndex, purchaseData and itemInfo with multiplier 31, the same fields
            // equals compares, so equal rows hash alike.
            return (((Integer.hashCode(this.itemIndex) * 31) + this.purchaseData.hashCode()) * 31) + this.itemInfo.hashCode();
        }

        public String toString() {
            int itemIndex = this.itemIndex;
            PurchaseData purchaseData = this.purchaseData;
            GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 itemInfo = this.itemInfo;
            // purchaseData and itemInfo are printed through their own toString, so the text grows
            // with those objects.
            return "GiftItem(itemIndex=" + itemIndex + ", purchaseData=" + purchaseData + ", itemInfo=" + itemInfo + ")";
        }
    }

    /**
     * Insurance counterpart of GiftItem: the same fields and equality, with the activity taken
     * from collectInsuranceActivities at itemIndex.
     */
    public static final class InsuranceItem extends PurchaseRow {
        public final int itemIndex;
        public final GoodsInfoGoodsAction.GoodsInsuranceActivity itemInfo;
        public final PurchaseData purchaseData;

        public InsuranceItem(int itemIndex, PurchaseData purchaseData, GoodsInfoGoodsAction.GoodsInsuranceActivity itemInfo) {
            super((DefaultConstructorMarker) null);
            Intrinsics.h(purchaseData, "purchaseData");
            Intrinsics.h(itemInfo, "itemInfo");
            this.itemIndex = itemIndex;
            this.purchaseData = purchaseData;
            this.itemInfo = itemInfo;
        }

        public final GoodsInfoGoodsAction.GoodsInsuranceActivity getInsuranceActivity() {
            // Re-evaluated on each call, so getInsuranceNames and getInsuranceTag each run their
            // own collection over the goods data.
            return (GoodsInfoGoodsAction.GoodsInsuranceActivity) CollectionsKt___CollectionsKt.j0(GoodsInfoExtensionsKt.collectInsuranceActivities(this.purchaseData.getGoodsData()), this.itemIndex);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsuranceItem)) {
                return false;
            }
            InsuranceItem insuranceItem = (InsuranceItem) obj;
            if (this.itemIndex != insuranceItem.itemIndex) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchaseData, insuranceItem.purchaseData)) {
                return false;
            }
            return Intrinsics.areEqual(this.itemInfo, insuranceItem.itemInfo);
        }

        public final List getInsuranceNames() {
            List<String> list;
            GoodsInfoGoodsAction.GoodsInsuranceActivity insuranceActivity = getInsuranceActivity();
            // A null activity or a null name list gives the fallback list from
            // CollectionsKt__CollectionsKt.l() instead.
            return (insuranceActivity == null || (list = insuranceActivity.getGetInsuranceName()) == null) ? CollectionsKt__CollectionsKt.l() : list;
        }

        public final String getInsuranceTag() {
            String getTag;
            GoodsInfoGoodsAction.GoodsInsuranceActivity insuranceActivity = getInsuranceActivity();
            // Empty string when there is no activity or its tag is null.
            return (insuranceActivity == null || (getTag = insuranceActivity.getGetTag()) == null) ? "" : getTag;
        }

        public final int getItemIndex() {
            return this.itemIndex;
        }

        public int hashCode() {
            // Same three-field fold as GiftItem, consistent with this class's equals.
            return (((Integer.hashCode(this.itemIndex) * 31) + this.purchaseData.hashCode()) * 31) + this.itemInfo.hashCode();
        }

        public String toString() {
            int itemIndex = this.itemIndex;
            PurchaseData purchaseData = this.purchaseData;
            GoodsInfoGoodsAction.GoodsInsuranceActivity itemInfo = this.itemInfo;
            return "InsuranceItem(itemIndex=" + itemIndex + ", purchaseData=" + purchaseData + ", itemInfo=" + itemInfo + ")";
        }
    }

    /**
     * Register row that, unlike the other item rows, keeps a non-final purchaseData and reads the
     * tag colours once when built.
     */
    public static final class RegisterItem extends PurchaseRow {
        public final int itemIndex;
        public final GoodsInfoRtnGoodsData.GoodsInfoItemInfo itemInfo;
        /**
         * Not final: if reassigned, getRegisterActivity, getRegisterTitles and getItemTitle follow
         * the new value, while textColor and bgColor keep what the constructor read.
         */
        public PurchaseData purchaseData;
        public final String textColor;
        /**
         * Like textColor, never null: "" when the activity, its register tag or the colour itself
         * is missing.
         */
        public final String bgColor;

        public RegisterItem(int itemIndex, PurchaseData purchaseData, GoodsInfoRtnGoodsData.GoodsInfoItemInfo itemInfo) {
            super((DefaultConstructorMarker) null);
            Intrinsics.h(purchaseData, "purchaseData");
            Intrinsics.h(itemInfo, "itemInfo");
            this.itemIndex = itemIndex;
            this.purchaseData = purchaseData;
            this.itemInfo = itemInfo;
            String textColor;
            GoodsInfoGoodsAction.RegisterTag registerTag;
            // getRegisterActivity reads purchaseData and itemIndex, so these lookups must come
            // after those fields are assigned above.
            GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 registerActivity = getRegisterActivity();
            this.textColor = (registerActivity == null || (registerTag = registerActivity.getRegisterTag()) == null || (textColor = registerTag.getTextColor()) == null) ? "" : textColor;
            String bgColor;
            GoodsInfoGoodsAction.RegisterTag bgRegisterTag;
            // Looks the activity up a second time rather than reusing registerActivity, so the
            // collection runs twice per construction.
            GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 bgRegisterActivity = getRegisterActivity();
            this.bgColor = (bgRegisterActivity == null || (bgRegisterTag = bgRegisterActivity.getRegisterTag()) == null || (bgColor = bgRegisterTag.getBgColor()) == null) ? "" : bgColor;
        }

        public final GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 getRegisterActivity() {
            // Uses collectRegisterActivities on the current goods data; a null result from j0 is
            // handled by every caller in this class.
            return (GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2) CollectionsKt___CollectionsKt.j0(GoodsInfoExtensionsKt.collectRegisterActivities(this.purchaseData.getGoodsData()), this.itemIndex);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RegisterItem)) {
                return false;
            }
            RegisterItem registerItem = (RegisterItem) obj;
            if (this.itemIndex != registerItem.itemIndex) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchaseData, registerItem.purchaseData)) {
                return false;
            }
            return Intrinsics.areEqual(this.itemInfo, registerItem.itemInfo);
        }

        public final String getBgColor() {
            return this.bgColor;
        }

        public final int getItemIndex() {
            return this.itemIndex;
        }

        public final String getItemTitle() {
            String itemTitle;
            // length() is called on this result directly, so a null title from purchaseData would
            // throw here rather than fall back.
            if (this.purchaseData.getItemTitle(this.itemIndex).length() == 0) {
                // Fall back to the item's own title when the purchase data has none.
                List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfos = this.purchaseData.getGoodsData().getItemInfo();
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo info;
                // List.get throws if itemIndex lies outside the item list; only a null list, null
                // entry or null title gives "". Example: purchase title "" and entry title "Blue"
                // returns "Blue".
                if (itemInfos == null || (info = itemInfos.get(this.itemIndex)) == null || (itemTitle = info.getItemTitle()) == null) {
                    itemTitle = "";
                }
            } else {
                // A non-empty purchase title wins without touching the item list; "Red" here
                // returns "Red".
                itemTitle = this.purchaseData.getItemTitle(this.itemIndex);
            }
            return itemTitle;
        }

        public final List getRegisterTitles() {
            List<String> list;
            GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 registerActivity = getRegisterActivity();
            // A null activity or null titles give the fallback list from
            // CollectionsKt__CollectionsKt.l().
            return (registerActivity == null || (list = registerActivity.getRegisterTitles()) == null) ? CollectionsKt__CollectionsKt.l() : list;
        }

        public final String getTextColor() {
            return this.textColor;
        }

        public int hashCode() {
            // The cached colours are left out, so rows equal by index, data and item info hash
            // alike whatever colours each holds.
            return (((Integer.hashCode(this.itemIndex) * 31) + this.purchaseData.hashCode()) * 31) + this.itemInfo.hashCode();
        }

        public String toString() {
            int itemIndex = this.itemIndex;
            PurchaseData purchaseData = this.purchaseData;
            GoodsInfoRtnGoodsData.GoodsInfoItemInfo itemInfo = this.itemInfo;
            return "RegisterItem(itemIndex=" + itemIndex + ", purchaseData=" + purchaseData + ", itemInfo=" + itemInfo + ")";
        }
    }

    /**
     * Heading row carrying its text and top and bottom padding values; all three take part in
     * equals and hashCode.
     */
    public static final class Title extends PurchaseRow {
        public final int paddingBottom;
        public final int paddingTop;
        public final String title;

        public Title(String title, int paddingTop, int paddingBottom) {
            super((DefaultConstructorMarker) null);
            Intrinsics.h(title, "title");
            this.title = title;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Title)) {
                return false;
            }
            Title other = (Title) obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
            if (this.paddingTop != other.paddingTop) {
                return false;
            }
            return this.paddingBottom == other.paddingBottom;
        }

        public final int getPaddingBottom() {
            return this.paddingBottom;
        }

        public final int getPaddingTop() {
            return this.paddingTop;
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // Folds title, then paddingTop, then paddingBottom with multiplier 31, matching the
            // order equals checks them.
            return (((this.title.hashCode() * 31) + Integer.hashCode(this.paddingTop)) * 31) + Integer.hashCode(this.paddingBottom);
        }

        public String toString() {
            String title = this.title;
            int paddingTop = this.paddingTop;
            int paddingBottom = this.paddingBottom;
            return "Title(title=" + title + ", paddingTop=" + paddingTop + ", paddingBottom=" + paddingBottom + ")";
        }

        // Each set bit of the mask replaces the matching argument with its default.
        public Title(String title, int paddingTop, int paddingBottom, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 0 selects the fixed heading text, bit 1 sets paddingTop to 16, bit 2 sets
            // paddingBottom to 16. Example: mask 6 with (t, 0, 0) gives Title(t, 16, 16); mask 7
            // ignores all three arguments.
            this((mask & 1) != 0 ? "可參加以下優惠活動" : title, (mask & 2) != 0 ? 16 : paddingTop, (mask & 4) != 0 ? 16 : paddingBottom);
        }
    }
}
