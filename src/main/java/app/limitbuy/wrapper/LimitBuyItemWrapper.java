/*
 * Wraps one limited-time sale item for a list row, turning the raw result's nullable goods and
 * amount data into non-null display values. The constructor caches goods and amount from the raw
 * result and fixes the sold count once, so later getters read those cached references. Price, tag
 * and URL getters fall back to empty strings, counts clamp to zero, and toListItem bundles image
 * URLs, video URL and tag images into a banner model. Equality and hashing use only the raw result
 * and the notice flag, and copyWith builds a fresh wrapper so derived fields are recomputed.
 */
package app.limitbuy.wrapper;

import com.dorviria.mobile.domain.data.model.common.AdGoodsIcon;
import com.dorviria.mobile.domain.data.model.goods.GoodsTag;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.AmountResult;
import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.common.StrPriceResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo;

import java.util.List;

import app.limitbuy.list.ItemCountProvider;
import app.model.product.BuyStatus;
import kotlin.collections.CollectionsKt;
import ui.common.ShoppingUiUtilsKt;

public final class LimitBuyItemWrapper implements ItemCountProvider {

    /**
     * Must be non-null: the constructor calls its getters and hashCode calls its hashCode.
     */
    public final LimitBuyItemResult rawData;
    /**
     * Reported as the item type; the other list wrappers use Integer.MAX_VALUE minus 1 to 4, so
     * each row kind has a distinct type.
     */
    public final int priority = Integer.MAX_VALUE;

    public final GoodsResult goods;

    public final AmountResult amount;
    /**
     * The only mutable field, and it takes part in equals and hashCode, so changing it while the
     * wrapper sits in a hash set or map key leaves it in the wrong bucket.
     */
    public boolean noticeMeStatus;

    /**
     * Computed once in the constructor; getTotal and getRemaining read the amount field, so amount
     * must be assigned before sold.
     */
    public final int sold;

    public LimitBuyItemWrapper(LimitBuyItemResult rawData, boolean noticeMeStatus) {
        this.rawData = rawData;
        this.noticeMeStatus = noticeMeStatus;
        this.goods = rawData.getGoods();
        this.amount = rawData.getAmount();
        // Example: total 50 and remaining 12 give sold 38; a missing amount gives 0 - 0 = 0.
        this.sold = getTotal() - getRemaining();
    }

    // Falls back to noticeMeStatus = false when bit 1 of the mask is set
    public LimitBuyItemWrapper(LimitBuyItemResult rawData, boolean noticeMeStatus, int mask, DefaultConstructorMarker marker) {
        this(rawData, (mask & 2) != 0 ? false : noticeMeStatus);
    }

    public final LimitBuyItemResult getRawData() {
        return this.rawData;
    }

    public final boolean getNoticeMeStatus() {
        return this.noticeMeStatus;
    }

    public final void setNoticeMeStatus(boolean noticeMeStatus) {
        this.noticeMeStatus = noticeMeStatus;
    }

    @Override
    public int getItemType() {
        return this.priority;
    }

    public final MoString getName() {
        MoString name;
        GoodsResult goodsResult = this.goods;
        // Missing goods or a missing name both yield a new empty MoString, so callers never get
        // null.
        return (goodsResult == null || (name = goodsResult.getName()) == null) ? new MoString() : name;
    }

    public final GoodsTagImages getTagImages() {
        // Argument order is long tag, bottom tag, then plain tag URL; each is already an empty
        // string when absent.
        return new GoodsTagImages(getLongTagUrl(), getBottomTagUrl(), getTagUrl());
    }

    public final String getLongTagUrl() {
        GoodsResult goodsResult = this.goods;
        String imgLongTagUrl = goodsResult == null ? null : goodsResult.getImgLongTagUrl();
        return imgLongTagUrl == null ? "" : imgLongTagUrl;
    }

    public final String getBottomTagUrl() {
        GoodsResult goodsResult = this.goods;
        String imgBottomTagUrl = goodsResult == null ? null : goodsResult.getImgBottomTagUrl();
        return imgBottomTagUrl == null ? "" : imgBottomTagUrl;
    }

    public final List<GoodsTag> getGoodsTags() {
        GoodsResult goodsResult = this.goods;
        // Unlike the neighbouring getters, this one passes null through when goods or its tag list
        // is missing.
        return goodsResult == null ? null : goodsResult.getGoodsTag();
    }

    public final CharSequence getOriginalPriceSpan() {
        GoodsResult goodsResult = this.goods;
        StrPriceResult strPrice = goodsResult == null ? null : goodsResult.getStrPrice();
        String strOriginalPrice = strPrice == null ? null : strPrice.getStrOriginalPrice();
        // Missing goods, price result or original price string all become an empty string before
        // the span is built.
        return ShoppingUiUtilsKt.buildPriceSpan(strOriginalPrice == null ? "" : strOriginalPrice, 9, 13);
    }

    public final CharSequence getPromoPriceSpan() {
        GoodsResult goodsResult = this.goods;
        StrPriceResult strPrice = goodsResult == null ? null : goodsResult.getStrPrice();
        String strPromoPrice = strPrice == null ? null : strPrice.getStrPromoPrice();
        return ShoppingUiUtilsKt.buildPriceSpan(strPromoPrice == null ? "" : strPromoPrice, 13, 17);
    }

    public final String getSubTitle() {
        GoodsResult goodsResult = this.goods;
        String subTitle = goodsResult == null ? null : goodsResult.getSubTitle();
        return subTitle == null ? "" : subTitle;
    }

    public final String getTagUrl() {
        GoodsResult goodsResult = this.goods;
        String imgTagUrl = goodsResult == null ? null : goodsResult.getImgTagUrl();
        return imgTagUrl == null ? "" : imgTagUrl;
    }

    public final String getVodUrl() {
        GoodsResult goodsResult = this.goods;
        String vodUrl = goodsResult == null ? null : goodsResult.getVodUrl();
        return vodUrl == null ? "" : vodUrl;
    }

    public final String getFsDiscountText() {
        // The discount value comes from the raw result rather than goods and is formatted by the
        // shared badge helper.
        return ShoppingUiUtilsKt.formatBadgeCount(this.rawData.getFsDiscount());
    }

    public final int getTotal() {
        Integer total;
        AmountResult amountResult = this.amount;
        int intValue = amountResult != null && (total = amountResult.getTotal()) != null ? total.intValue() : 0;
        // Null amount, null total and negative totals all become 0; getDiscountPercent relies on
        // this zero check before dividing.
        return intValue < 0 ? 0 : intValue;
    }

    public final int getRemaining() {
        Integer remaining;
        AmountResult amountResult = this.amount;
        int intValue = amountResult != null && (remaining = amountResult.getRemaining()) != null ? remaining.intValue() : 0;
        // Same clamping as getTotal: a null or negative remaining count reads as 0.
        return intValue < 0 ? 0 : intValue;
    }

    // Sold share in percent; any non-zero share below 10 is shown as 10
    public final int getDiscountPercent() {
        // Double division. Example: sold 3 of 50 gives 6.0, shown as 10; sold 38 of 50 gives 76.
        // With total 0, sold is 0 or negative, so the percent is 0.
        int totalCount = getTotal();
        if (totalCount == 0) return 0;
        double soldShare = (double) this.sold / totalCount;
        double percent = soldShare * 100;
        return (0.0d < percent && percent < 10.0d) ? 10 : (int) percent;
    }

    public final int getDisplayPercent() {
        // Returns exactly the getDiscountPercent value.
        return getDiscountPercent();
    }

    public final int getNoticeTextRes() {
        // Remaining of 5 or fewer, including 0 when the amount is missing, selects the
        // soon-sold-out text; 6 or more selects the last-amount text.
        return getRemaining() <= 5 ? R.string.limit_buy_notice_soon_sold_out : R.string.limit_buy_last_amount;
    }

    public final BuyStatus getSaleStatus() {
        Integer fsType = this.rawData.getFsType();
        // fsType 0 maps to OnBuy, 1 to ReadyToBuy, 2 to SoldOut; null or any other value maps to
        // Unknown.
        return (fsType != null && fsType.intValue() == 0) ? BuyStatus.OnBuy : (fsType != null && fsType.intValue() == 1) ? BuyStatus.ReadyToBuy : (fsType != null && fsType.intValue() == 2) ? BuyStatus.SoldOut : BuyStatus.Unknown;
    }

    public final BannerInfo toListItem() {
        List<String> imgTypeUrlArray;
        GoodsResult goodsResult = this.goods;
        if (goodsResult == null || (imgTypeUrlArray = goodsResult.getImgTypeUrlArray()) == null) {
            // An immutable empty list stands in when goods or its image list is missing.
            imgTypeUrlArray = CollectionsKt.emptyList();
        }
        // Creates new TagInfo and AdGoodsIcon objects on each call, alongside the video URL and
        // tag images resolved just now.
        return new BannerInfo(imgTypeUrlArray, getVodUrl(), false, null, getTagImages(), new BannerInfo.TagInfo(), new AdGoodsIcon());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LimitBuyItemWrapper)) return false;
        LimitBuyItemWrapper that = (LimitBuyItemWrapper) other;
        // goods, amount and sold are all derived from rawData, so comparing rawData and the flag
        // covers every varying field.
        return Intrinsics.areEqual(this.rawData, that.rawData) && this.noticeMeStatus == that.noticeMeStatus;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: 31 times the raw result's hash, plus 1 when the flag is set.
        return this.rawData.hashCode() * 31 + (this.noticeMeStatus ? 1 : 0);
    }

    public final LimitBuyItemWrapper copyWith(LimitBuyItemResult rawData, boolean noticeMeStatus) {
        // Goes through the main constructor, so goods, amount and sold are rederived from the
        // given raw result.
        return new LimitBuyItemWrapper(rawData, noticeMeStatus);
    }

    // Bits of the mask select which arguments are taken from self instead
    public static LimitBuyItemWrapper copyWithDefaults(LimitBuyItemWrapper self, LimitBuyItemResult rawData, boolean noticeMeStatus, int mask, Object ignored) {
        if ((mask & 1) != 0) rawData = self.rawData;
        if ((mask & 2) != 0) noticeMeStatus = self.noticeMeStatus;
        // Example: mask 1 keeps self's raw result with the given flag; mask 3 copies both values
        // from self.
        return self.copyWith(rawData, noticeMeStatus);
    }

    @Override
    public String toString() {
        return "ListWrapper(rawData=" + this.rawData + ", noticeMeStatus=" + this.noticeMeStatus + ")";
    }
}
