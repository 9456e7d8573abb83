/*
 * Adapts one product search result into a card row, turning nullable fields into display-ready
 * values. The getters read the product object on each call, and isAdultRestricted gates both the
 * video URL and shouldShowVideo. toCustomViewData gathers images, video, sale text, tag images and
 * a rank label into one BannerInfo. Position and isFirstInRow drive the rank tag through
 * isWithinPositionLimit and getPositionLabel.
 */
package app.home.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListBookData;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListCarData;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.common.AdGoodsIcon;
import com.dorviria.mobile.domain.data.model.goods.GoodsTag;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

import search.goods.ClassificationPageType;
import app.core.AppConfig;
import app.list.LimitProvider;
import util.ViewUtils;

/**
 * A product card row. Every getter reads goodsInfoSource, and null text or lists become "" or
 * CollectionsKt.emptyList(), except where noted.
 */
public final class GoodsCardItem implements LimitProvider {

    public final String categoryType;

    /**
     * Product data as passed in; goodsInfoSource below refers to the same object.
     */
    public final GoodsInfoListResult goodsInfo;

    /**
     * Same reference as goodsInfo, assigned in the constructor; every getter reads through this
     * field.
     */
    public final GoodsInfoListResult goodsInfoSource;
    /**
     * Combined with position in isWithinPositionLimit.
     */
    public final boolean isFirstInRow;
    /**
     * Zero-based; getPositionLabel shows it one-based.
     */
    public final int position;
    /**
     * Supplied by the caller, whereas every other row class here returns a fixed view type.
     */
    public final int viewType;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    // Bit 16 of the mask falls back to the default category type.
    public GoodsCardItem(GoodsInfoListResult goodsInfoListResult, boolean isFirstInRow, int position, int viewType, String categoryType, int mask, DefaultConstructorMarker marker) {
        this(goodsInfoListResult, isFirstInRow, position, viewType, (mask & 16) != 0 ? ClassificationPageType.Null.getCode() : categoryType);
    }

    /**
     * goodsInfo and categoryType must be non-null; checkNotNullParameter throws otherwise.
     */
    public GoodsCardItem(GoodsInfoListResult goodsInfo, boolean isFirstInRow, int position, int viewType, String categoryType) {
        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");
        this.goodsInfo = goodsInfo;
        this.isFirstInRow = isFirstInRow;
        this.position = position;
        this.viewType = viewType;
        this.categoryType = categoryType;
        this.goodsInfoSource = this.goodsInfo;
    }

    public final GoodsInfoListResult getGoodsInfo() {
        return this.goodsInfo;
    }

    public final boolean isFirstInRow() {
        return this.isFirstInRow;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getCategoryType() {
        return this.categoryType;
    }

    public final boolean isWithinPositionLimit() {
        // For example, a first-in-row item at position 29 gives true, at position 30 gives false,
        // and any item that is not first in its row gives false.
        return this.isFirstInRow && this.position < 30;
    }

    public final String getVodUrlOrEmpty() {
        String vodUrlOrEmpty = "";
        // A restricted product never exposes a video URL, even when it has one.
        if (!this.isAdultRestricted()) {
            String vodUrl = this.goodsInfoSource.getVodUrl();
            if (vodUrl != null) {
                vodUrlOrEmpty = vodUrl;
            }
        }
        return vodUrlOrEmpty;
    }

    public final boolean isTracked() {
        Boolean trackedBool = this.goodsInfoSource.isTracked();
        // A null flag counts as not tracked.
        return trackedBool != null ? trackedBool.booleanValue() : false;
    }

    public final String getPositionLabel() {
        // Position 0 gives "1" and position 9 gives "10".
        return String.valueOf(this.position + 1);
    }

    public final boolean isAdultRestricted() {
        // In mock data test mode nothing is restricted, whatever the product flag says; otherwise
        // only an explicit true restricts.
        if (!AppConfig.IS_MOCK_DATA_TEST_MODE) {
            Boolean adultLimit = this.goodsInfoSource.isAdultLimit();
            if (adultLimit != null ? adultLimit.booleanValue() : false) {
                return true;
            }
        }
        return false;
    }

    public final List<String> getImgTypeUrls() {
        List<String> imgTypeUrlArray = this.goodsInfoSource.getImgTypeUrlArray();
        if (imgTypeUrlArray == null) {
            imgTypeUrlArray = CollectionsKt.emptyList();
        }
        return imgTypeUrlArray;
    }

    public final String getGoodsCode() {
        String goodsCode = this.goodsInfoSource.getGoodsCode();
        return goodsCode == null ? "" : goodsCode;
    }

    public final MoString getGoodsName() {
        MoString goodsName = this.goodsInfoSource.getGoodsName();
        // A missing name becomes a new empty MoString, so callers never get null.
        return goodsName == null ? new MoString() : goodsName;
    }

    public final String getGoodsSubName() {
        String goodsSubNameOrEmpty;
        String goodsSubName = this.goodsInfoSource.getGoodsSubName();
        if (goodsSubName == null) {
            goodsSubNameOrEmpty = "";
        } else {
            goodsSubNameOrEmpty = goodsSubName;
        }
        return goodsSubNameOrEmpty;
    }

    public final String getGoodsPrice() {
        String goodsPrice = this.goodsInfoSource.getGoodsPrice();
        return goodsPrice == null ? "" : goodsPrice;
    }

    public final String getGoodsStatusText() {
        String goodsStatusTextOrEmpty;
        String goodsStatusText = this.goodsInfoSource.getGoodsStatusText();
        if (goodsStatusText == null) {
            goodsStatusTextOrEmpty = "";
        } else {
            goodsStatusTextOrEmpty = goodsStatusText;
        }
        return goodsStatusTextOrEmpty;
    }

    public final boolean hasGoodsStatusText() {
        // Reads the raw text, so the result follows ViewUtils.hasText rather than the "" fallback
        // in getGoodsStatusText.
        return ViewUtils.hasText(this.goodsInfoSource.getGoodsStatusText());
    }

    public final List<GoodsInfoListResult.Icon> getIcons() {
        List<GoodsInfoListResult.Icon> icon = this.goodsInfoSource.getIcon();
        return icon == null ? CollectionsKt.emptyList() : icon;
    }

    public final List<GoodsTag> getGoodsTag() {
        // Passed through without a fallback, so it may be null.
        return this.goodsInfoSource.getGoodsTag();
    }

    public final GoodsTagImages getGoodsTagImages() {
        // The arguments are the long, bottom and plain tag URLs, in that order, each "" when
        // missing.
        return new GoodsTagImages(getImgLongTagUrl(), getImgBottomTagUrl(), getImgTagUrl());
    }

    public final String getImgLongTagUrl() {
        String imgLongTagUrl = this.goodsInfoSource.getImgLongTagUrl();
        return imgLongTagUrl == null ? "" : imgLongTagUrl;
    }

    public final String getImgBottomTagUrl() {
        String imgBottomTagUrl = this.goodsInfoSource.getImgBottomTagUrl();
        return imgBottomTagUrl == null ? "" : imgBottomTagUrl;
    }

    public final String getImgTagUrl() {
        String imgTagUrl = this.goodsInfoSource.getImgTagUrl();
        return imgTagUrl == null ? "" : imgTagUrl;
    }

    public final String getOnSaleDescription() {
        String onSaleDescription = this.goodsInfoSource.getOnSaleDescription();
        return onSaleDescription == null ? "" : onSaleDescription;
    }

    public final List<GoodsListBookData> getBookData() {
        List<GoodsListBookData> bookData = this.goodsInfoSource.getBookData();
        return bookData == null ? CollectionsKt.emptyList() : bookData;
    }

    public final GoodsListCarData getCarData() {
        // Car data here and sales info below are passed through as they are, possibly null.
        return this.goodsInfoSource.getCarData();
    }

    public final TotalSalesInfo getTotalSalesInfo() {
        return this.goodsInfoSource.getTotalSalesInfo();
    }

    public final ActionResult getAction() {
        ActionResult action = this.goodsInfoSource.getAction();
        // A missing action becomes a fresh ActionResult.
        return action == null ? new ActionResult() : action;
    }

    public final boolean shouldShowVideo() {
        // Restriction is checked first, so a restricted product with a video still returns false.
        if (isAdultRestricted()) {
            return false;
        }
        return ViewUtils.hasText(this.goodsInfoSource.getVodUrl());
    }

    public final BannerInfo toCustomViewData() {
        List imgUrls = getImgTypeUrls();
        String vodUrl = getVodUrlOrEmpty();
        // Banner fields come from the getters above, so their null fallbacks and the restriction
        // rule carry over. The rank tag pairs isWithinPositionLimit with the one-based label, and
        // the ad icon is always a new AdGoodsIcon.
        return new BannerInfo(imgUrls, vodUrl, this.isAdultRestricted(), getOnSaleDescription(), getGoodsTagImages(), new BannerInfo.TagInfo(isWithinPositionLimit(), getPositionLabel()), new AdGoodsIcon());
    }
}
