/*
 * Wraps one hot-sale block of the limited-time list and converts its raw ad and content entries
 * into the shared scroll-goods model. Missing ad, content or colour data fall back to empty lists
 * or an empty string, and each conversion builds a new list on every call. toScrollGoodsData
 * gathers both converted lists, the background colour and three text fields that are always empty.
 */
package app.limitbuy.wrapper;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

import com.dorviria.mobile.domain.data.model.MoString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.goods2.BaseScrollGoodsWrapper;
import app.limitbuy.list.ItemCountProvider;
import kotlin.collections.CollectionsKt;

public final class LimitScrollGoodsWrapper implements ItemCountProvider {

    /**
     * Must be non-null: every getter and hashCode dereference it.
     */
    public final LimitBuyListResult.HotSaleItem rawData;
    /**
     * Integer.MAX_VALUE - 1, distinct from the item, spacer, empty and footer wrappers.
     */
    public final int viewType = Integer.MAX_VALUE - 1;

    public LimitScrollGoodsWrapper(LimitBuyListResult.HotSaleItem rawData) {
        this.rawData = rawData;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public final List<LimitBuyListResult.AdInfo> getAdInfoList() {
        List<LimitBuyListResult.AdInfo> adInfo = this.rawData.getAdInfo();
        return adInfo == null ? CollectionsKt.emptyList() : adInfo;
    }

    public final List<AdInfoResult> getAdInfoResults() {
        Iterable adInfoList = getAdInfoList();
        // Initial capacity is the list size when it is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(adInfoList, 10));
        Iterator iterator = adInfoList.iterator();
        while (iterator.hasNext()) {
            LimitBuyListResult.AdInfo adInfo = (LimitBuyListResult.AdInfo) iterator.next();
            // Only image, action and the height and width ratios come from the raw entry, height
            // before width; the other slots get null or an empty string.
            arrayList.add(new AdInfoResult(adInfo.getAdImage(), null, null, adInfo.getAction(), adInfo.getAdHeightRatio(), adInfo.getAdWidthRatio(), ""));
        }
        // Returns a further new mutable copy, so changes to it leave rawData untouched.
        return CollectionsKt.toMutableList(arrayList);
    }

    public final String getColumnBgColor() {
        String columnBgColor = this.rawData.getColumnBgColor();
        return columnBgColor == null ? "" : columnBgColor;
    }

    public final List<LimitBuyListResult.ContentInfo> getContentInfoList() {
        List<LimitBuyListResult.ContentInfo> contentInfo = this.rawData.getContentInfo();
        return contentInfo == null ? CollectionsKt.emptyList() : contentInfo;
    }

    public final List<ContentInfoResult> getContentInfoResults() {
        Iterable contentInfoList = getContentInfoList();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contentInfoList, 10));
        Iterator it = contentInfoList.iterator();
        while (it.hasNext()) {
            LimitBuyListResult.ContentInfo next = (LimitBuyListResult.ContentInfo) it.next();
            // Maps title, content image, tag URL, video URL, ad price string, market price and
            // action; all other arguments are fixed blanks, an empty MoString, a new empty list
            // and true.
            arrayList.add(new ContentInfoResult("", next.getTitle(), "", next.getContentImage(), next.getImgTagUrl(), next.getVodUrl(), next.getAdPriceString(), "", next.getMarketPrice(), next.getAction(), null, null, "", "", "", new MoString(), "", "", new ArrayList<>(), "", "", true, "", ""));
        }
        return CollectionsKt.toMutableList(arrayList);
    }

    public final BaseScrollGoodsWrapper toScrollGoodsData() {
        // Rebuilds both converted lists on every call.
        return new BaseScrollGoodsWrapper(getAdInfoResults(), getContentInfoResults(), getColumnBgColor(), getHeaderText(), getPromoText(), getFooterText());
    }

    public final String getHeaderText() {
        // Always empty, so the scroll model never gets header, promo or footer text from here.
        return "";
    }

    public final String getPromoText() {
        return "";
    }

    public final String getFooterText() {
        return "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LimitScrollGoodsWrapper)) return false;
        LimitScrollGoodsWrapper that = (LimitScrollGoodsWrapper) other;
        // Only rawData is compared; viewType is the same for all instances.
        return Intrinsics.areEqual(this.rawData, that.rawData);
    }

    @Override
    public int hashCode() {
        return this.rawData.hashCode();
    }

    @Override
    public String toString() {
        return "LimitScrollGoodsWrapper(rawData=" + this.rawData + ")";
    }
}
