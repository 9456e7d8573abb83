/*
 * Adapts one goods search result into a list entry shown with the base single-row layout.
 * getActionOrDefault and isProductType read the action from goodsInfo, which always keeps the
 * constructor's object. toBannerItem and getRawData read rawData, which is public and can be
 * reassigned. toBannerItem turns nullable fields into defaults before building a BannerInfo.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo;

import java.util.List;

import app.action.PageType;

public final class GoodsBannerItem implements SearchItem {

    /**
     * Not final. After reassignment, toBannerItem uses the new value while action lookups still
     * use goodsInfo.
     */
    public GoodsInfoListResult rawData;

    public final int layoutId;

    public final GoodsInfoListResult goodsInfo;

    public GoodsBannerItem(GoodsInfoListResult rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        this.rawData = rawData;
        this.layoutId = R.layout.base_single_row_item;
        this.goodsInfo = rawData;
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    public final ActionResult getActionOrDefault() {
        // A null action is replaced by a fresh ActionResult, so callers can call getType without a
        // null check.
        ActionResult action = this.goodsInfo.getAction();
        if (action == null) {
            return new ActionResult();
        }
        return action;
    }

    public final GoodsInfoListResult getRawData() {
        return this.rawData;
    }

    // True when the action opens a goods detail page
    public final boolean isProductType() {
        int code = PageType.GoodsInfo.getCode();
        Integer type = getActionOrDefault().getType();
        // A type matches only if it is non-null and equals PageType.GoodsInfo's code or, failing
        // that, PageType.FiveHoursGoodsDetail's code. A null type fails both checks and gives
        // false.
        if (type == null || code != type.intValue()) {
            int code2 = PageType.FiveHoursGoodsDetail.getCode();
            Integer type2 = getActionOrDefault().getType();
            if (type2 == null || code2 != type2.intValue()) {
                return false;
            }
        }
        return true;
    }

    public final BannerInfo toBannerItem() {
        List bannerImages = this.rawData.getBannerImages();
        String vodUrl = this.rawData.getVodUrl();
        // str is first the fallback for vodUrl and is then overwritten by onSaleDescription when
        // that is non-null. Both therefore default to "" independently.
        String str = "";
        if (vodUrl == null) {
            vodUrl = str;
        }
        Boolean isAdultLimit = this.rawData.isAdultLimit();
        // A missing adult-limit flag is treated as false.
        boolean adultLimit = isAdultLimit != null ? isAdultLimit.booleanValue() : false;
        String onSaleDescription = this.rawData.getOnSaleDescription();
        if (onSaleDescription != null) {
            str = onSaleDescription;
        }
        // Banner images, tag images and the ad icon pass through without null handling, and a
        // fresh TagInfo is always supplied.
        return new BannerInfo(bannerImages, vodUrl, adultLimit, str, this.rawData.getGetGoodsTagImages(), new BannerInfo.TagInfo(), this.rawData.getGetAdIcon());
    }
}
