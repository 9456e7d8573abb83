/*
 * Turns a hot-video block's MainInfoResult into a home list item with the HotVideo column code and
 * its mdiv. getItems wraps every content entry of mainInfo in a ContentItem. Each ContentItem
 * exposes that entry's image, title, prices, tag images and action, with defaults for most missing
 * values. isGoods and hasVodUrl let a view tell apart goods entries and entries with a video URL.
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
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import util.ViewUtils;

public final class HotVideoItem implements LimitProvider {

    public final MainInfoResult mainInfo;
    @NotNull
    public final String mdiv;
    public final int viewType = ColumnTypeUtils.getColumnCode(HomePageType.HotVideo);

    public HotVideoItem(@NotNull MainInfoResult mainInfo, @NotNull String mdiv) {
        this.mainInfo = mainInfo;
        this.mdiv = mdiv;
    }

    @NotNull
    public final List<ContentItem> getItems() {
        List<ContentItem> list;
        List<ContentInfoResult> contentInfo = mainInfo.getContentInfo();
        if (contentInfo != null) {
            List<ContentInfoResult> infoList = contentInfo;
            // Presized to the source list's size, since a List is a collection.
            ArrayList<ContentItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infoList, 10));
            Iterator<ContentInfoResult> it = infoList.iterator();
            while (it.hasNext()) {
                // ContentItem is an inner class, so each wrapper created here also keeps a
                // reference to this HotVideoItem.
                arrayList.add(new ContentItem(it.next()));
            }
            list = arrayList;
        } else {
            list = null;
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @NotNull
    public final MainInfoResult getMainInfo() {
        return mainInfo;
    }

    @NotNull
    public final String getMdiv() {
        return mdiv;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }

    /**
     * Read-only view over one ContentInfoResult; it keeps no state beyond that entry.
     */
    public final class ContentItem {
        public final ContentInfoResult contentInfo;

        public ContentItem(@NotNull ContentInfoResult info) {
            this.contentInfo = info;
        }

        @NotNull
        public final ActionResult getAction() {
            return contentInfo.getAction() == null ? new ActionResult() : contentInfo.getAction();
        }

        @NotNull
        public final GoodsTagImages getTagImages() {
            // Argument order is long tag, bottom tag, then image tag URL; the first two are passed
            // as contentInfo returns them, and only the image tag gets an empty-string fallback.
            return new GoodsTagImages(getLongTagUrl(), getBottomTagUrl(), getImgTagUrl());
        }

        @NotNull
        public final String getBottomTagUrl() {
            return contentInfo.getGetImgBottomTagUrl();
        }

        @NotNull
        public final String getLongTagUrl() {
            return contentInfo.getGetImgLongTagUrl();
        }

        @NotNull
        public final String getImgTagUrl() {
            return contentInfo.getImgTagUrl() == null ? "" : contentInfo.getImgTagUrl();
        }

        @NotNull
        public final String getContentImage() {
            return contentInfo.getContentImage() == null ? "" : contentInfo.getContentImage();
        }

        @NotNull
        public final ContentInfoResult getContentInfo() {
            return contentInfo;
        }

        @NotNull
        public final String getMarketPrice() {
            return contentInfo.getMarketPrice() == null ? "" : contentInfo.getMarketPrice();
        }

        @NotNull
        public final MoString getTitle() {
            // A missing title becomes a new empty MoString, made fresh on each call.
            return contentInfo.getTitle() == null ? new MoString() : contentInfo.getTitle();
        }

        @NotNull
        public final List<String> getAdPriceStrings() {
            List<String> adPriceString = contentInfo.getAdPriceString();
            return adPriceString == null ? CollectionsKt.emptyList() : adPriceString;
        }

        @NotNull
        public final String getSubTitle() {
            return contentInfo.getSubTitle() == null ? "" : contentInfo.getSubTitle();
        }

        public final boolean isGoods() {
            int goodsCode = PageType.GoodsInfo.getCode();
            Integer type = getAction().getType();
            // Compares the action type with the code of PageType.GoodsInfo; a null type gives
            // false.
            return type != null && goodsCode == type.intValue();
        }

        public final boolean hasVodUrl() {
            // True when ViewUtils.hasValue accepts the entry's video URL.
            return ViewUtils.hasValue(contentInfo.getVodUrl());
        }
    }
}
