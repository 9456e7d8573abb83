package goods.video.items;

import androidx.annotation.NonNull;

import app.list.LimitProvider;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.track.TrackListGoods;

import kotlin.jvm.internal.Intrinsics;

/**
 * 追蹤商品項目。
 */
public final class TalleZoItem implements LimitProvider {

    /**
     * 我的追蹤商品資料。
     */
    public final TrackListGoods item;

    /**
     * 視圖型別。
     */
    public final int viewType;

    /**
     * 建構子。
     *
     * @param item 我的追蹤商品資料。
     */
    public TalleZoItem(TrackListGoods item) {
        // item must be non-null: hashCode and every getter dereference it without checks.
        this.item = item;
        // Integer.MAX_VALUE is used here. PelvoFenItem takes the value one below it.
        viewType = Integer.MAX_VALUE;
    }

    /**
     * @see LimitProvider#getViewType()
     */
    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * 取得我的追蹤商品資料。
     *
     * @return 我的追蹤商品資料。
     */
    public final TrackListGoods getItem() {
        return item;
    }

    /**
     * 取得已追蹤天數。
     *
     * @return 已追蹤天數；為 null 時回傳空字串。
     */
    public final String getDaysAfterTrack() {
        // toString drops any spans and returns plain text.
        CharSequence daysAfterTrack = item.getDaysAfterTrack();
        return daysAfterTrack == null ? "" : daysAfterTrack.toString();
    }

    /**
     * 取得市場價格。
     *
     * @return 市場價格；為 null 時回傳空字串。
     */
    public final String getMarketPriceOrEmpty() {
        CharSequence marketPrice = item.getMarketPrice();
        return marketPrice == null ? "" : marketPrice.toString();
    }

    /**
     * 取得商品價格。
     *
     * @return 商品價格；為 null 時回傳空字串。
     */
    public final String getGoodsPrice() {
        CharSequence goodsPrice = item.getGoodsPrice();
        return goodsPrice == null ? "" : goodsPrice.toString();
    }

    /**
     * 取得商品編號。
     *
     * @return 商品編號；為 null 時回傳空字串。
     */
    public final String getGoodsCodeOrEmpty() {
        CharSequence goodsCode = item.getGoodsCode();
        return goodsCode == null ? "" : goodsCode.toString();
    }

    /**
     * 取得圖片網址。
     *
     * @return 圖片網址；為 null 時回傳空字串。
     */
    public final String getImgUrlOrEmpty() {
        // The getter is called twice, and the second result is returned unchecked.
        return item.getImgUrl() == null ? "" : item.getImgUrl();
    }

    /**
     * 取得允許提示庫存。
     *
     * @return true：是；false：否。
     */
    public final boolean canTipStock() {
        // Only the exact string "1" allows the stock tip. Null, empty or any other value does not.
        return ViewUtils.isNotEmpty(item.getCanTipStock()) && Intrinsics.areEqual(item.getCanTipStock(), "1");
    }

    /**
     * 取得銷售訊息。
     *
     * @return 銷售訊息；為 null 時回傳空字串。
     */
    public final String getOnSaleDescriptionOrEmpty() {
        return item.getOnSaleDescription() == null ? "" : item.getOnSaleDescription();
    }

    /**
     * 取得圖片順序標籤網址。
     *
     * @return 圖片順序標籤網址；為 null 時回傳空字串。
     */
    public final String getImgTagUrlOrEmpty() {
        return item.getImgTagUrl() == null ? "" : item.getImgTagUrl();
    }

    /**
     * 取得圖片底部標籤網址。
     *
     * @return 圖片底部標籤網址；為 null 時回傳空字串。
     */
    public final String getImgBottomTagUrlOrEmpty() {
        return item.getImgBottomTagUrl() == null ? "" : item.getImgBottomTagUrl();
    }

    /**
     * 取得圖片長標籤網址。
     *
     * @return 圖片長標籤網址；為 null 時回傳空字串。
     */
    public final String getImgLongTagUrlOrEmpty() {
        return item.getImgLongTagUrl() == null ? "" : item.getImgLongTagUrl();
    }

    /**
     * 取得成人限制旗標。
     *
     * @return true：成人；false：非成人。
     */
    public final boolean isAdultLimitFlag() {
        // A null flag counts as not adult-limited. The second call is unboxed after the null
        // check.
        return item.isAdultLimit() != null && item.isAdultLimit();
    }

    /**
     * 取得商品標籤圖示。
     *
     * @return 商品標籤圖示類別。
     */
    public final GoodsTagImages getGoodsTagImages() {
        // The order is long, bottom, then plain tag URL, matching
        // PelvoFenItem.getGoodsTagImages.
        return new GoodsTagImages(
                getImgLongTagUrlOrEmpty(),
                getImgBottomTagUrlOrEmpty(),
                getImgTagUrlOrEmpty()
        );
    }

    /**
     * 取得動作。
     *
     * @return 動作；為 null 時回傳新動作類別。
     */
    public final ActionResult getAction() {
        // Each call with a null action builds a new placeholder, so two calls give distinct
        // objects.
        return item.getAction() == null ? new ActionResult() : item.getAction();
    }

    /**
     * 比較是否相同。
     *
     * @param obj 被比較的對象。
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Equality depends on item alone. viewType is constant, so it is left out.
        if (this == obj)
            return true;

        if (!(obj instanceof TalleZoItem)) {
            return false;
        }

        TalleZoItem that = (TalleZoItem) obj;
        // Null-safe comparison. It must stay consistent with hashCode, which also uses only item.
        if (!Intrinsics.areEqual(item, that.item)) {
            return false;
        }

        return true;
    }

    /**
     * 進行雜湊演算法。
     *
     * @return 雜湊碼。
     */
    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal wrappers hash equally.
        return item.hashCode();
    }

    /**
     * 到字串。
     *
     * @return 字串。
     */
    @NonNull
    @Override
    public String toString() {
        // The log label differs from the class name, so search logs for "MyTalleZoWrapper".
        return "MyTalleZoWrapper(item=" + item + ")";
    }
}
