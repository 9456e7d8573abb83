/*
 * Wraps one GoodsInfoListResult from a goods list and exposes its fields with nulls replaced by
 * defaults: empty strings, empty lists, a new MoString or ActionResult, and false for missing
 * flags. It also reports a fixed item count through ItemCountProvider. It builds BannerInfo and
 * GoodsTagImages from the same fields. Two wrappers compare equal exactly when their raw results
 * are equal.
 */
package app.hotsale4;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListBookData;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListCarData;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.goods.GoodsTag;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import app.action.PageType;

import app.hotsale.list.ItemCountProvider;

import com.dorviria.mobile.shoppingv2.android.customviews.BannerInfo;

import java.util.List;

public final class HotSaleWrapper implements ItemCountProvider {
    public final GoodsInfoListResult rawData;
    /**
     * Holds Integer.MAX_VALUE minus one, one above PriorityProvider's value. getItemCount returns
     * it, so it is not a count of anything in rawData.
     */
    public final int priority;
    public boolean tracked;

    public HotSaleWrapper(GoodsInfoListResult rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        this.rawData = rawData;
        priority = 2147483646;
        // Copied from rawData once, here, with null read as false. After construction, isTracked
        // reads only this field and never rawData.
        this.tracked = same(rawData.isTracked(), false);
    }

    @Override
    public int getItemCount() {
        return priority;
    }

    public GoodsInfoListResult getRawData() {
        return rawData;
    }

    public String getGoodsCode() {
        return safe(rawData.getGoodsCode());
    }

    public MoString getGoodsName() {
        MoString name = rawData.getGoodsName();
        return (name != null) ? name : new MoString();
    }

    public String getGoodsSubName() {
        return safe(rawData.getGoodsSubName());
    }

    public String getGoodsStatusText() {
        return safe(rawData.getGoodsStatusText());
    }

    public String getGoodsPrice() {
        return safe(rawData.getGoodsPrice());
    }

    public String getTagUrl() {
        return safe(rawData.getImgTagUrl());
    }

    public String getLongTagUrl() {
        return safe(rawData.getImgLongTagUrl());
    }

    public String getBottomTagUrl() {
        return safe(rawData.getImgBottomTagUrl());
    }

    /**
     * isEnabled and isHidden give fixed answers without looking at rawData. The false from
     * isHidden is what toBannerItem puts into its tag info.
     */
    public boolean isEnabled() {
        return true;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isAdultLimit() {
        return same(rawData.isAdultLimit(), false);
    }

    public List<GoodsInfoListResult.Icon> getIcons() {
        List<GoodsInfoListResult.Icon> list = rawData.getIcon();
        return (list != null) ? list : CollectionsKt.emptyList();
    }

    public ActionResult getAction() {
        ActionResult action = rawData.getAction();
        return (action != null) ? action : new ActionResult();
    }

    /**
     * getAction never returns null because of its default, so an empty string comes only from a
     * missing extra value or a missing flag.
     */
    public String getSimOrderYn() {
        ExtraValueResult extra = getAction().getExtraValue();
        return safe((extra != null) ? extra.getSimOrderYn() : null);
    }

    public List<GoodsListBookData> getBookData() {
        List<GoodsListBookData> bookData = rawData.getBookData();
        return (bookData != null) ? bookData : CollectionsKt.emptyList();
    }

    /**
     * Unlike most getters here, car data and total-sales info are returned unchanged and may be
     * null.
     */
    public GoodsListCarData getCarData() {
        return rawData.getCarData();
    }

    public List<GoodsTag> getGoodsTag() {
        List<GoodsTag> list = rawData.getGoodsTag();
        return (list != null) ? list : CollectionsKt.emptyList();
    }

    public boolean isTracked() {
        return tracked;
    }

    /**
     * index is zero-based but shown one-based: index 0 gives the tag label "1", and index 4 gives
     * "5". Banner images pass through with no null default, and each call makes a new AdGoodsIcon.
     */
    public BannerInfo toBannerItem(int index) {
        return new BannerInfo(
                rawData.getBannerImages(),
                getVodUrl(),
                isAdultLimit(),
                getOnSaleDescription(),
                getTagImages(),
                new BannerInfo.TagInfo(isHidden(), String.valueOf(index + 1)),
                new com.dorviria.mobile.domain.data.model.common.AdGoodsIcon());
    }

    public String getOnSaleDescription() {
        return safe(rawData.getOnSaleDescription());
    }

    /**
     * Arguments go in the order long tag, bottom tag, then plain tag URL, and each is empty when
     * missing.
     */
    public GoodsTagImages getTagImages() {
        return new GoodsTagImages(getLongTagUrl(), getBottomTagUrl(), getTagUrl());
    }

    public String getVodUrl() {
        return safe(rawData.getVodUrl());
    }

    public TotalSalesInfo getTotalSalesInfo() {
        return rawData.getTotalSalesInfo();
    }

    private static String safe(String s) {
        return (s != null) ? s : "";
    }

    /**
     * Maps a null Boolean to def and otherwise unboxes it.
     */
    private static boolean same(Boolean b, boolean def) {
        return (b != null) ? b : def;
    }

    /**
     * A missing action type gives false. Otherwise the Integer is unboxed and compared with the
     * GoodsInfo page code.
     */
    public boolean isGoodsInfoType() {
        int code = PageType.GoodsInfo.getCode();
        Integer type = getAction().getType();
        return type != null && code == type;
    }

    /**
     * Equality and hashCode use rawData alone, so two wrappers with different tracked values still
     * compare equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HotSaleWrapper)) {
            return false;
        }
        HotSaleWrapper that = (HotSaleWrapper) o;
        return Intrinsics.areEqual(rawData, that.rawData);
    }

    @Override
    public int hashCode() {
        return rawData.hashCode();
    }

    @Override
    public String toString() {
        return "HotSaleWrapper(rawData=" + rawData + ")";
    }

}
