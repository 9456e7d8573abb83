/*
 * Presents a single recommended-goods ContentInfoResult as a home list item with the
 * RecommendGoods column code and its mdiv. Getters replace missing strings with empty strings, a
 * missing title with a new MoString, missing price strings with an empty list and a missing action
 * with a new ActionResult. getTagImages bundles the three tag URLs, and isGoods reads the action
 * to tell whether the item opens a goods page.
 */
package app.home.items;

import app.action.PageType;
import app.home.common.ColumnTypeUtils;
import app.list.LimitProvider;

import kotlin.collections.CollectionsKt;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RecommendGoodsItem implements LimitProvider {

    @NotNull
    public final ContentInfoResult contentInfo;
    @NotNull
    public final String mdiv;
    public final int viewType;

    public RecommendGoodsItem(@NotNull ContentInfoResult contentInfo, @NotNull String mdiv) {
        this.contentInfo = contentInfo;
        this.mdiv = mdiv;
        // Looked up once per instance in the constructor and returned unchanged by getViewType.
        this.viewType = ColumnTypeUtils.getColumnCode(HomePageType.RecommendGoods);
    }

    @NotNull
    public final ActionResult getAction() {
        // Never null; when the entry has no action a new ActionResult is built on each call, so
        // changes made to it are not kept.
        return this.contentInfo.getAction() == null ? new ActionResult() : this.contentInfo.getAction();
    }

    @NotNull
    public final ContentInfoResult getContentInfo() {
        return this.contentInfo;
    }

    @NotNull
    public final GoodsTagImages getTagImages() {
        // Order is long tag, bottom tag, image tag; only the image tag URL falls back to an empty
        // string here.
        return new GoodsTagImages(getLongTagUrl(), getBottomTagUrl(), getImgTagUrl());
    }

    @NotNull
    public final String getBottomTagUrl() {
        return this.contentInfo.getGetImgBottomTagUrl();
    }

    @NotNull
    public final String getLongTagUrl() {
        return this.contentInfo.getGetImgLongTagUrl();
    }

    @NotNull
    public final String getImgTagUrl() {
        return this.contentInfo.getImgTagUrl() == null ? "" : this.contentInfo.getImgTagUrl();
    }

    @NotNull
    public final String getContentImage() {
        return this.contentInfo.getContentImage() == null ? "" : this.contentInfo.getContentImage();
    }

    @NotNull
    public final String getMarketPrice() {
        return this.contentInfo.getMarketPrice() == null ? "" : this.contentInfo.getMarketPrice();
    }

    @NotNull
    public final String getMdiv() {
        return this.mdiv;
    }

    @NotNull
    public final MoString getTitle() {
        return this.contentInfo.getTitle() == null ? new MoString() : this.contentInfo.getTitle();
    }

    @NotNull
    public final List<String> getAdPriceStrings() {
        List<String> adPriceString = this.contentInfo.getAdPriceString();
        // An absent list becomes an empty list, so callers can iterate without a null check.
        return adPriceString == null ? CollectionsKt.emptyList() : adPriceString;
    }

    @NotNull
    public final String getSubTitle() {
        return this.contentInfo.getSubTitle() == null ? "" : this.contentInfo.getSubTitle();
    }

    public final boolean isGoods() {
        int goodsCode = PageType.GoodsInfo.getCode();
        Integer type = getAction().getType();
        // A null type is treated as not goods.
        return type != null && goodsCode == type.intValue();
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }
}
