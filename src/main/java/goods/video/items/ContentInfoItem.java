/*
 * Holds a ContentInfoResult together with a view type chosen by the caller, so the same data can
 * appear as different row kinds.
 */
package goods.video.items;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

/**
 * 內容資訊項目。
 */
public final class ContentInfoItem implements LimitProvider {

    /**
     * 內容資訊結果。
     */
    public final ContentInfoResult contentInfoResult;

    /**
     * 視圖型別。
     */
    public final int viewType;

    /**
     * 建構子。
     *
     * @param contentInfoResult 內容資訊。
     * @param viewType          視圖型別。
     */
    public ContentInfoItem(ContentInfoResult contentInfoResult,
                           int viewType) {
        this.contentInfoResult = contentInfoResult;
        this.viewType = viewType;
    }

    /**
     * Returns the constructor's value unchanged; nothing here checks it against other item types.
     */
    @Override
    public int getViewType() {
        return viewType;
    }

    public final ContentInfoResult getContentInfoResult() {
        return contentInfoResult;
    }

    public final String getMarketPriceOrEmpty() {
        String marketPrice = contentInfoResult.getMarketPrice();
        // A null market price becomes an empty string, so callers can set text without a null
        // check.
        return marketPrice == null ? "" : marketPrice;
    }
}
