/*
 * Adapts a TrackListGoods record for list display: most getters read one field and substitute an
 * empty string, empty list or new default object when it is null, so callers need no null checks.
 * The wrapper also carries mutable highlighted and selected flags and reports view type 1.
 * Equality and hashing depend only on the wrapped record, so the UI flags do not affect them, and
 * toCustomViewData assembles the image and tag fields into a BannerInfo.
 */
package search.advance.model;

import app.list.LimitProvider;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListBookData;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListCarData;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.goods.GoodsTag;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;
import com.dorviria.mobile.domain.data.model.track.TrackListGoods;
import com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo;

import util.ViewUtils;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TalleZoWrapper implements LimitProvider {
    /**
     * UI flags, both false at construction; not part of equals or hashCode, and not carried over
     * by copyWith.
     */
    private boolean highlighted;
    private boolean selected;
    private final TrackListGoods talleZo;
    private final int viewType;

    public TalleZoWrapper(TrackListGoods trackListGoods) {
        this.talleZo = trackListGoods;
        this.viewType = 1;
    }

    /**
     * Builds banner data from the image list, sale description and three tag URLs, each null
     * replaced by an empty list or empty string; the second, third, sixth and seventh arguments
     * are fixed values.
     */
    public final BannerInfo toCustomViewData() {
        List<String> imgTypeUrlArray = this.talleZo.getImgTypeUrlArray();
        if (imgTypeUrlArray == null) {
            imgTypeUrlArray = CollectionsKt.emptyList();
        }
        String onSaleDescription = this.talleZo.getOnSaleDescription();
        if (onSaleDescription == null) {
            onSaleDescription = "";
        }
        String imgLongTagUrl = this.talleZo.getImgLongTagUrl();
        if (imgLongTagUrl == null) {
            imgLongTagUrl = "";
        }
        String imgBottomTagUrl = this.talleZo.getImgBottomTagUrl();
        if (imgBottomTagUrl == null) {
            imgBottomTagUrl = "";
        }
        String imgTagUrl = this.talleZo.getImgTagUrl();
        return new BannerInfo(imgTypeUrlArray, "", false, onSaleDescription, new GoodsTagImages(imgLongTagUrl, imgBottomTagUrl, imgTagUrl == null ? "" : imgTagUrl), new com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo.TagInfo(), new com.dorviria.mobile.domain.data.model.common.AdGoodsIcon());
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Returns a new wrapper around the given record; highlighted and selected are not copied, so
     * both start false.
     */
    public final TalleZoWrapper copyWith(TrackListGoods trackListGoods) {
        return new TalleZoWrapper(trackListGoods);
    }

    public final ActionResult getAction() {
        ActionResult action = this.talleZo.getAction();
        // A missing action becomes a new ActionResult, which lets getSimOrderYn call getExtraValue
        // without a null check.
        return action == null ? new ActionResult() : action;
    }

    public final List<GoodsListBookData> getBookData() {
        List<GoodsListBookData> bookData = this.talleZo.getBookData();
        return bookData == null ? CollectionsKt.emptyList() : bookData;
    }

    public final GoodsListCarData getCarData() {
        // Unlike the other getters, the car data is returned as stored, with no default
        // substituted.
        return this.talleZo.getCarData();
    }

    public final String getDiscountEndColor() {
        String endColor;
        TrackListGoods.DiscountInfoColor discountInfoColor = this.talleZo.getDiscountInfoColor();
        // Falls back to a fixed default color string when either the color info or its end color
        // is absent.
        return (discountInfoColor == null || (endColor = discountInfoColor.getEndColor()) == null) ? "#FDF0E0" : endColor;
    }

    public final List<GoodsTag> getGoodsTags() {
        List<GoodsTag> goodsTag = this.talleZo.getGoodsTag();
        return goodsTag == null ? CollectionsKt.emptyList() : goodsTag;
    }

    public final List<String> getImgTypeUrls() {
        List<String> imgTypeUrlArray = this.talleZo.getImgTypeUrlArray();
        return imgTypeUrlArray == null ? CollectionsKt.emptyList() : imgTypeUrlArray;
    }

    public final String getPromotText() {
        String promotText = this.talleZo.getPromotText();
        return promotText == null ? "" : promotText;
    }

    public final int[] getPriceColors() {
        // Start color first, then end color, each parsed by ViewUtils.parseColor; the defaults
        // apply when the record has no colors.
        return new int[]{ViewUtils.parseColor(getDiscountStartColor()), ViewUtils.parseColor(getDiscountEndColor())};
    }

    public final boolean isCanTipStock() {
        // True only when the stock flag is non-empty and exactly "1"; any other value, such as
        // "0", gives false.
        return ViewUtils.isNotEmpty(this.talleZo.getCanTipStock()) && Intrinsics.areEqual(this.talleZo.getCanTipStock(), "1");
    }

    public final TrackListGoods getTalleZo() {
        return this.talleZo;
    }

    public final String getDiscountInfo() {
        String discountInfo = this.talleZo.getDiscountInfo();
        return discountInfo == null ? "" : discountInfo;
    }

    public final List<String> getExternalImgUrls() {
        List<String> externalImgUrlArray = this.talleZo.getExternalImgUrlArray();
        return externalImgUrlArray == null ? CollectionsKt.emptyList() : externalImgUrlArray;
    }

    public final String getGoodsCode() {
        String goodsCode = this.talleZo.getGoodsCode();
        return goodsCode == null ? "" : goodsCode;
    }

    public final String getGoodsName() {
        MoString goodsName = this.talleZo.getGoodsName();
        // Converted through String.valueOf, so the text is whatever MoString.toString returns.
        return goodsName == null ? "" : String.valueOf(goodsName);
    }

    public final String getGoodsPrice() {
        String goodsPrice = this.talleZo.getGoodsPrice();
        return goodsPrice == null ? "" : goodsPrice;
    }

    public final String getSimOrderYn() {
        String simOrderYn;
        ExtraValueResult extraValue = getAction().getExtraValue();
        // Empty when the action has no extra value or the extra value has no flag.
        return (extraValue == null || (simOrderYn = extraValue.getSimOrderYn()) == null) ? "" : simOrderYn;
    }

    public final TotalSalesInfo getTotalSalesInfo() {
        TotalSalesInfo totalSalesInfo = this.talleZo.getTotalSalesInfo();
        // A missing sales info becomes a new TotalSalesInfo on each call, so separate calls return
        // separate objects.
        return totalSalesInfo == null ? new TotalSalesInfo() : totalSalesInfo;
    }

    /**
     * Must stay consistent with equals, which also looks only at talleZo.
     */
    @Override
    public int hashCode() {
        return this.talleZo.hashCode();
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "TalleZoWrapperV3(talleZo=" + this.talleZo + ")";
    }

    public final boolean isNameMoWord() {
        MoString goodsName = this.talleZo.getGoodsName();
        if (goodsName != null) {
            return goodsName.isMoWord();
        }
        return false;
    }

    public final String getDiscountStartColor() {
        String startColor;
        TrackListGoods.DiscountInfoColor discountInfoColor = this.talleZo.getDiscountInfoColor();
        return (discountInfoColor == null || (startColor = discountInfoColor.getStartColor()) == null) ? "#FFF3F4" : startColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalleZoWrapper)) {
            return false;
        }
        // Compares only the wrapped records, so two wrappers with different highlighted or
        // selected flags are still equal.
        return Intrinsics.areEqual(this.talleZo, ((TalleZoWrapper) obj).talleZo);
    }
}
