/*
 * An immutable holder for a TV live goods row: goods name, price list, live URL, related TV goods,
 * action and three strings, with its view type taken from the column code of HomePageType.TvLive.
 * The main constructor rejects null for every argument. The second constructor takes a bit mask,
 * substitutes "" for underSpace, imgLongTagUrl or imgBottomTagUrl when their bits are set, and
 * then calls the main one.
 */
package app.home.model;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.List;

import app.goods2.HomePageWrapper;
import app.home.common.ColumnTypeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TvLiveWrapper implements HomePageWrapper {
    public final MoString goodsName;
    public final List priceList;
    public final String liveUrl;
    public final List tvGoods;
    public final ActionResult actionResult;
    public final String underSpace;
    public final String imgLongTagUrl;
    public final String imgBottomTagUrl;
    public final int viewType;

    public TvLiveWrapper(MoString goodsName,
                         List priceList,
                         String liveUrl,
                         List tvGoods,
                         ActionResult actionResult,
                         String underSpace,
                         String imgLongTagUrl,
                         String imgBottomTagUrl) {
        // Any null argument throws here before a field is set, so a constructed wrapper never
        // holds null.
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(priceList, "priceList");
        Intrinsics.checkNotNullParameter(liveUrl, "liveUrl");
        Intrinsics.checkNotNullParameter(tvGoods, "tvGoods");
        Intrinsics.checkNotNullParameter(actionResult, "actionResult");
        Intrinsics.checkNotNullParameter(underSpace, "underSpace");
        Intrinsics.checkNotNullParameter(imgLongTagUrl, "imgLongTagUrl");
        Intrinsics.checkNotNullParameter(imgBottomTagUrl, "imgBottomTagUrl");
        this.goodsName = goodsName;
        this.priceList = priceList;
        this.liveUrl = liveUrl;
        this.tvGoods = tvGoods;
        this.actionResult = actionResult;
        this.underSpace = underSpace;
        this.imgLongTagUrl = imgLongTagUrl;
        this.imgBottomTagUrl = imgBottomTagUrl;
        this.viewType = ColumnTypeUtils.getColumnCode(HomePageType.TvLive);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final ActionResult getActionResult() {
        return actionResult;
    }

    public final MoString getGoodsName() {
        return goodsName;
    }

    public final String getLiveUrl() {
        return liveUrl;
    }

    public final List getPriceList() {
        return priceList;
    }

    public final List getTvGoods() {
        return tvGoods;
    }

    public final String getUnderSpace() {
        return underSpace;
    }

    public TvLiveWrapper(MoString goodsName, List priceList, String liveUrl, List tvGoods, ActionResult actionResult,
                         String underSpace, String imgLongTagUrl, String imgBottomTagUrl,
                         int mask, DefaultConstructorMarker defaultMarker) {
        // Bit 0x20 replaces underSpace with "", 0x40 replaces imgLongTagUrl and 0x80 replaces
        // imgBottomTagUrl; other bits and defaultMarker have no effect. With mask 0x60, underSpace
        // and imgLongTagUrl become "" while imgBottomTagUrl is passed through unchanged, so a null
        // there still fails the main constructor's check.
        this(
            goodsName, priceList, liveUrl, tvGoods, actionResult,
            (mask & 0x20) != 0 ? "" : underSpace,
            (mask & 0x40) != 0 ? "" : imgLongTagUrl,
            (mask & 0x80) != 0 ? "" : imgBottomTagUrl
        );
    }
}
