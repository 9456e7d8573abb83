/*
 * Wraps a limit-buy info result and exposes its gift goods: the gift's action, and the image URLs
 * of every goods entry listed under that action's extra value. Each getter walks the chain down
 * from the gift info. When any link in the chain is null it returns an empty action or an empty
 * list, so callers never receive null. Equality and the hash code depend only on the wrapped info.
 */
package app.limitbuy2;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import dalderex.ContentLayoutProvider;

public final class GiftItem implements ContentLayoutProvider {
    public final LimitBuyInfoResult info;

    public GiftItem(LimitBuyInfoResult info) {
        this.info = info;
    }

    @Override
    public int getLayoutId() {
        return Integer.MAX_VALUE - 16;
    }

    public final GoodsInfoGoodsAction getGoodsAction() {
        GoodsInfoGoodsAction goodsAction;
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsGiftInfo = this.info.getGoodsGiftInfo();
        // A new empty action is returned when either the gift info or its action is missing.
        if (goodsGiftInfo != null && (goodsAction = goodsGiftInfo.getGoodsAction()) != null) {
            return goodsAction;
        }
        return new GoodsInfoGoodsAction();
    }

    public final List<String> getGiftImageUrls() {
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsGiftInfo = this.info.getGoodsGiftInfo();
        List result = null;
        GoodsInfoGoodsAction goodsAction = goodsGiftInfo != null ? goodsGiftInfo.getGoodsAction() : null;
        GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue extraValue = goodsAction != null ? goodsAction.getExtraValue() : null;
        List<GoodsInfoGoodsAction.GoodsInfoMineBex> mineBex = extraValue != null ? extraValue.getMineBex() : null;
        // Flattens the mineBex entries in order: each entry's goods image URLs are appended in
        // turn, so two gifts with 3 and 2 goods give 5 URLs.
        if (mineBex != null) {
            Iterable gifts = mineBex;
            Collection allImageUrls = new ArrayList();
            Iterator giftIterator = gifts.iterator();
            while (giftIterator.hasNext()) {
                List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> goodsInfoList = ((GoodsInfoGoodsAction.GoodsInfoMineBex) giftIterator.next()).getGoodsInfoList();
                List imageUrls = null;
                if (goodsInfoList != null) {
                    Iterable items = goodsInfoList;
                    // The list is presized to the goods list's size, or to 10 when the iterable is
                    // not a Collection.
                    Collection itemImageUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Iterator itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        String imgUrl = ((GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) itemIterator.next()).getImgUrl();
                        // A null image URL becomes an empty string instead of being dropped, so
                        // each goods entry still yields exactly one item.
                        itemImageUrls.add(imgUrl == null ? "" : imgUrl);
                    }
                    imageUrls = (List) itemImageUrls;
                }
                // A gift with no goods list adds nothing rather than failing.
                if (imageUrls == null) {
                    imageUrls = CollectionsKt.emptyList();
                }
                CollectionsKt.addAll(allImageUrls, imageUrls);
            }
            result = (List) allImageUrls;
        }
        return result == null ? CollectionsKt.emptyList() : result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // areEqual treats two null infos as equal and compares non-null ones with equals.
        return (obj instanceof GiftItem) && Intrinsics.areEqual(this.info, ((GiftItem) obj).info);
    }

    @Override
    public int hashCode() {
        // A null info throws NullPointerException here, although equals accepts it.
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return "GoodsGiftWrapper(info=" + this.info + ")";
    }
}
