/*
 * Wraps a TV goods row's ContentInfoResult together with its MainInfoResult, using the column code
 * of HomePageType.TvGoods as its view type. Its getters read from the content info and hand back
 * "", a new MoString or an empty list in place of null, so binding code can use the values
 * directly.
 */
package app.home.model;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import app.goods2.HomePageWrapper;
import app.home.common.ColumnTypeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TvGoodsWrapper implements HomePageWrapper {
    public final ContentInfoResult contentInfo;
    public final MainInfoResult mainInfo;
    public final int viewType;

    public TvGoodsWrapper(ContentInfoResult contentInfo, MainInfoResult mainInfo) {
        Intrinsics.checkNotNullParameter(contentInfo, "contentInfo");
        Intrinsics.checkNotNullParameter(mainInfo, "mainInfo");
        this.contentInfo = contentInfo;
        this.mainInfo = mainInfo;
        // Fixed at construction from ColumnTypeUtils, so it cannot change once the wrapper is
        // built.
        this.viewType = ColumnTypeUtils.getColumnCode(HomePageType.TvGoods);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final ContentInfoResult getContentInfo() {
        return this.contentInfo;
    }

    public final MoString getTitle() {
        MoString title = this.contentInfo.getTitle();
        // A missing title yields a new MoString from its no-argument constructor on each call, so
        // two calls do not return the same object.
        return title == null ? new MoString() : title;
    }

    public final String getImgTagUrl() {
        String imgTagUrl = this.contentInfo.getImgTagUrl();
        return imgTagUrl == null ? "" : imgTagUrl;
    }

    public final String getContentImage() {
        String contentImage = this.contentInfo.getContentImage();
        return contentImage == null ? "" : contentImage;
    }

    public final String getLiveUrl() {
        // "" stands for no live stream URL, so callers can test isEmpty instead of null. getVodUrl
        // and the image getters follow the same rule.
        String liveUrl = this.contentInfo.getLiveUrl();
        return liveUrl == null ? "" : liveUrl;
    }

    public final MainInfoResult getMainInfo() {
        return this.mainInfo;
    }

    public final List getAdPriceStrings() {
        List<String> prices = this.contentInfo.getAdPriceString();
        // A null price list is replaced by the result of CollectionsKt.emptyList(), so callers get that value
        // instead of null.
        return prices == null ? CollectionsKt.emptyList() : prices;
    }

    public final String getTvPromoteText() {
        String promoteText = this.contentInfo.getTvPromoteText();
        return promoteText == null ? "" : promoteText;
    }

    public final String getVodUrl() {
        String vodUrl = this.contentInfo.getVodUrl();
        return vodUrl == null ? "" : vodUrl;
    }
}
