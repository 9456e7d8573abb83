/*
 * Wraps one GoodsInfoListResult as a double-row list cell, with the view type taken from
 * GalveRiaLayouts.layoutIds at construction. Each getter reads the wrapped result on every call.
 * For a missing value it substitutes an empty string, an empty list or a freshly built object, so
 * binding code can use the results directly. getTotalSalesInfo is the one getter that passes its
 * value through with no fallback.
 */
package galveria;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import java.util.List;

import util.ViewUtils;

import kotlin.collections.CollectionsKt;

import app.fivehours.GalveRiaLayouts;

public final class GalveRiaGoodsItem implements GalveRiaLayouts {
    public final GoodsInfoListResult goodsInfo;
    public final int viewType;

    public GalveRiaGoodsItem(GoodsInfoListResult goodsInfo) {
        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
        this.goodsInfo = goodsInfo;
        // Every goods item gets the same double-row layout id, whatever its goods data.
        this.viewType = GalveRiaLayouts.layoutIds.getDoubleRowLayout();
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final ActionResult getAction() {
        ActionResult action = this.goodsInfo.getAction();
        return action == null ? new ActionResult() : action;
    }

    public final String getCanTipStock() {
        String canTipStock = this.goodsInfo.getCanTipStock();
        return canTipStock == null ? "" : canTipStock;
    }

    public final GoodsTagImages getGoodsTagImages() {
        // Builds a new GoodsTagImages on each call from the long, bottom and plain tag URLs, in
        // that argument order. Each URL is already defaulted to an empty string.
        return new GoodsTagImages(getImgLongTagUrl(), getImgBottomTagUrl(), getImgTagUrl());
    }

    public final String getImgBottomTagUrl() {
        String imgBottomTagUrl = this.goodsInfo.getImgBottomTagUrl();
        return imgBottomTagUrl == null ? "" : imgBottomTagUrl;
    }

    public final String getImgLongTagUrl() {
        String imgLongTagUrl = this.goodsInfo.getImgLongTagUrl();
        return imgLongTagUrl == null ? "" : imgLongTagUrl;
    }

    public final String getGoodsCode() {
        String goodsCode = this.goodsInfo.getGoodsCode();
        return goodsCode == null ? "" : goodsCode;
    }

    public final GoodsInfoListResult getGoodsInfo() {
        return this.goodsInfo;
    }

    public final MoString getGoodsName() {
        MoString goodsName = this.goodsInfo.getGoodsName();
        return goodsName == null ? new MoString() : goodsName;
    }

    public final String getGoodsPrice() {
        String goodsPrice = this.goodsInfo.getGoodsPrice();
        return goodsPrice == null ? "" : goodsPrice;
    }

    public final String getGoodsSubName() {
        String goodsSubName = this.goodsInfo.getGoodsSubName();
        return goodsSubName == null ? "" : goodsSubName;
    }

    public final List<GoodsInfoListResult.Icon> getIcons() {
        List<GoodsInfoListResult.Icon> icon = this.goodsInfo.getIcon();
        return icon == null ? CollectionsKt.emptyList() : icon;
    }

    public final String getImgTagUrl() {
        String imgTagUrl = this.goodsInfo.getImgTagUrl();
        return imgTagUrl == null ? "" : imgTagUrl;
    }

    public final List<String> getImgUrls() {
        // Prefers the image array when ViewUtils reports it has items; otherwise it falls back to
        // the single image URL. Example: no array and a null imgUrl give a one-element list
        // holding an empty string, so the fallback branch never returns an empty list.
        if (ViewUtils.hasItems(this.goodsInfo.getImgUrlArray())) {
            List<String> imgUrlArray = this.goodsInfo.getImgUrlArray();
            return imgUrlArray == null ? CollectionsKt.emptyList() : imgUrlArray;
        }
        String imgUrl = this.goodsInfo.getImgUrl();
        if (imgUrl == null) {
            imgUrl = "";
        }
        return CollectionsKt.listOf(imgUrl);
    }

    public final TotalSalesInfo getTotalSalesInfo() {
        return this.goodsInfo.getTotalSalesInfo();
    }

    public final String getVodUrl() {
        String vodUrl = this.goodsInfo.getVodUrl();
        return vodUrl == null ? "" : vodUrl;
    }

    public final boolean hasVod() {
        // Checks the raw vodUrl through ViewUtils.isNotEmpty, not the defaulted value that
        // getVodUrl returns.
        return ViewUtils.isNotEmpty(this.goodsInfo.getVodUrl());
    }

    public final boolean isTracked() {
        // A missing tracked flag counts as not tracked.
        Boolean isTracked = this.goodsInfo.isTracked();
        if (isTracked != null) {
            return isTracked.booleanValue();
        }
        return false;
    }
}
