/*
 * Holds one viewed-goods record: an optional id, a goods code, display text, a picture string, two
 * integer prices and a timestamp. A plain constructor takes every value. A mask constructor fills
 * chosen arguments with defaults. A GoodsResult constructor pulls the code, text and prices out of
 * a result object, maps missing values to "" or 0, and stamps the current time. equals and
 * hashCode compare by identity, so two records with equal fields are still different keys in a set
 * or map.
 */
package app.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import com.dorviria.mobile.domain.data.model.common.PriceResult;

import java.util.Date;

public final class GoodsHistory {
    /**
     * Public and mutable; only the constructor refuses a null goodsCode, so direct assignment can
     * still leave it null.
     */
    public String goodsCode;
    public Date historyDate;
    public Long id;
    public String name;
    public int originalPrice;
    public String picture;
    public int promoPrice;
    public String subTitle;

    public final String getGoodsCode() {
        return this.goodsCode;
    }

    public final Date getHistoryDate() {
        return this.historyDate;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOriginalPrice() {
        return this.originalPrice;
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final int getPromoPrice() {
        return this.promoPrice;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        Long id = this.id;
        String goodsCode = this.goodsCode;
        String name = this.name;
        String subTitle = this.subTitle;
        String picture = this.picture;
        int originalPrice = this.originalPrice;
        int promoPrice = this.promoPrice;
        Date historyDate = this.historyDate;
        return "GoodsHistory(id=" + id + ", goodsCode=" + goodsCode + ", name=" + name + ", subTitle=" + subTitle + ", picture=" + picture + ", originalPrice=" + originalPrice + ", promoPrice=" + promoPrice + ", historyDate=" + historyDate + ")";
    }

    public GoodsHistory(Long id, String goodsCode, String name, String subTitle, String picture, int originalPrice, int promoPrice, Date historyDate) {
        // goodsCode is the one argument refused when null, and the check throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        this.id = id;
        this.goodsCode = goodsCode;
        this.name = name;
        this.subTitle = subTitle;
        this.picture = picture;
        this.originalPrice = originalPrice;
        this.promoPrice = promoPrice;
        this.historyDate = historyDate;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public GoodsHistory(Long id, String goodsCode, String name, String subTitle, String picture, int originalPrice, int promoPrice, Date historyDate, int mask, DefaultConstructorMarker marker) {
        // Example: mask 129 (1 + 128) gives a null id and a historyDate of the moment of the call,
        // and keeps every other argument; marker is not read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : goodsCode, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : subTitle, (mask & 16) != 0 ? "" : picture, (mask & 32) != 0 ? 0 : originalPrice, (mask & 64) != 0 ? 0 : promoPrice, (mask & 128) != 0 ? new Date() : historyDate);
    }

    private static String goodsCodeOf(GoodsResult goodsResult) {
        // This check runs first among the constructor's arguments, so a null goodsResult fails
        // here with its parameter named, before getName is reached.
        Intrinsics.checkNotNullParameter(goodsResult, "goodsResult");
        String code = goodsResult.getCode();
        return code == null ? "" : code;
    }

    private static int originalPriceOf(GoodsResult goodsResult) {
        PriceResult price = goodsResult.getPrice();
        Integer original;
        // A null price object and a null original both yield 0; otherwise the Integer is unboxed,
        // so an original of 12000 gives 12000.
        if (price != null && (original = price.getOriginal()) != null) {
            return original;
        }
        return 0;
    }

    private static int promoPriceOf(GoodsResult goodsResult) {
        PriceResult price = goodsResult.getPrice();
        Integer promo;
        // Same rule for the promo price: a price whose promo is null gives 0 even when its
        // original is set.
        if (price != null && (promo = price.getPromo()) != null) {
            return promo;
        }
        return 0;
    }

    public GoodsHistory(GoodsResult goodsResult) {
        // Mask 1 forces id to null, so a record built from a result has no id yet; historyDate is
        // the construction time.
        this(null, goodsCodeOf(goodsResult), String.valueOf(goodsResult.getName()), goodsResult.getSubTitle(), goodsResult.getPicture(), originalPriceOf(goodsResult), promoPriceOf(goodsResult), new Date(), 1, null);
    }
}
