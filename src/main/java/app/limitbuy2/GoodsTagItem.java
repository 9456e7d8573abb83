/*
 * Supplies the media for a limit-buy goods row: the tag overlay image URLs, a gallery page list
 * built from the goods' image URL array, and a video URL. Every URL getter turns a missing goods
 * entry or field into an empty string. The page list is empty rather than null when data is
 * missing. getTagImageList appends one extra page after the image pages.
 */
package app.limitbuy2;

import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.gallery.DetailPagerAdapter.PageItem;

import dalderex.ContentLayoutProvider;

import kotlin.collections.CollectionsKt;

public final class GoodsTagItem implements ContentLayoutProvider {
    public final LimitBuyInfoResult info;
    /**
     * Starts at 0; this class only reads it, so only code that writes the public field can change
     * it.
     */
    public int selectedIndex;
    public final int viewType;

    public GoodsTagItem(LimitBuyInfoResult info) {
        this.info = info;
        this.viewType = Integer.MAX_VALUE - 1;
    }

    @Override
    public int getLayoutId() {
        return this.viewType;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final GoodsTagImages getGoodsTagImages() {
        String longTagUrl = getLongTagUrl();
        // Each of the three URLs is an empty string when missing, never null.
        return new GoodsTagImages(longTagUrl, getBottomTagUrl(), getTagUrl());
    }

    public final List<PageItem> getImgTypeList() {
        List imgTypeList;
        LimitGoodsResult goods = this.info.getGoods();
        // A missing goods entry or URL array leaves null here, which the last line turns into an
        // empty list.
        if (goods == null || (imgTypeList = goods.getImgTypeUrlArray()) == null) {
            imgTypeList = null;
        } else {
            Iterable iterable = imgTypeList;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Each URL becomes a page of type 2, in array order, so three URLs give three
                // pages.
                arrayList.add(new PageItem(2, (String) it.next()));
            }
            imgTypeList = (List) arrayList;
        }
        return imgTypeList == null ? CollectionsKt.emptyList() : imgTypeList;
    }

    public final String getBottomTagUrl() {
        LimitGoodsResult goods = this.info.getGoods();
        String url = goods != null ? goods.getImgBottomTagUrl() : null;
        return url == null ? "" : url;
    }

    public final String getLongTagUrl() {
        LimitGoodsResult goods = this.info.getGoods();
        String url = goods != null ? goods.getImgLongTagUrl() : null;
        return url == null ? "" : url;
    }

    public final String getTagUrl() {
        LimitGoodsResult goods = this.info.getGoods();
        String url = goods != null ? goods.getImgTagUrl() : null;
        return url == null ? "" : url;
    }

    public final LimitBuyInfoResult getInfo() {
        return this.info;
    }

    public final List<PageItem> getTagImageList() {
        // Appends one page of type 1 with an empty URL after the image pages, so the result has at
        // least one page; three image URLs give four pages.
        return CollectionsKt.plus((Collection) getImgTypeList(), new PageItem(1, ""));
    }

    public final String getVodUrl() {
        LimitGoodsResult goods = this.info.getGoods();
        String vodUrl = goods != null ? goods.getVodUrl() : null;
        return vodUrl == null ? "" : vodUrl;
    }
}
