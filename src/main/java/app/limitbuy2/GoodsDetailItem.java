/*
 * Turns one limit-buy goods record into display text for a detail row. Each getter reads the goods
 * entry from the wrapped info on every call. A missing entry or field becomes an empty string for
 * the text values and null for the tag list. The two prices pass through ViewUtils.formatPrice.
 */
package app.limitbuy2;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.PriceResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import java.util.List;

import util.ViewUtils;

import ui.common.ShoppingUiUtilsKt;

import dalderex.ContentLayoutProvider;

public final class GoodsDetailItem implements ContentLayoutProvider {
    public final LimitBuyInfoResult info;
    public final int viewType;

    public GoodsDetailItem(LimitBuyInfoResult info) {
        this.info = info;
        this.viewType = Integer.MAX_VALUE - 2;
    }

    @Override
    public int getLayoutId() {
        return this.viewType;
    }

    public final String getFsDiscountText() {
        return ShoppingUiUtilsKt.formatBadgeCount(this.info.getFsDiscount());
    }

    public final GoodsInfoRtnGoodsData.FilterGoodsName getFilterGoodsName() {
        return this.info.getFilterGoodsName();
    }

    public final String getCode() {
        String code;
        LimitGoodsResult goods = this.info.getGoods();
        return (goods == null || (code = goods.getCode()) == null) ? "" : code;
    }

    public final String getName() {
        MoString name;
        LimitGoodsResult goods = this.info.getGoods();
        // A missing goods entry or name gives an empty string, as getCode and getSubTitle
        // return.
        return (goods == null || (name = goods.getName()) == null) ? "" : name.toString();
    }

    public final String getSubTitle() {
        String subTitle;
        LimitGoodsResult goods = this.info.getGoods();
        return (goods == null || (subTitle = goods.getSubTitle()) == null) ? "" : subTitle;
    }

    public final List getGoodsTags() {
        LimitGoodsResult goods = this.info.getGoods();
        if (goods != null) {
            // Unlike the text getters, this returns null, not an empty list, when the goods entry
            // is missing.
            return goods.getGoodsTag();
        }
        return null;
    }

    public final String getOriginalPriceText() {
        PriceResult price;
        LimitGoodsResult goods = this.info.getGoods();
        // When the goods, the price or the original value is missing, String.valueOf produces the
        // text null, and formatPrice receives that text.
        return ViewUtils.formatPrice(String.valueOf((goods == null || (price = goods.getPrice()) == null) ? null : price.getOriginal()));
    }

    public final String getPromoPriceText() {
        PriceResult price;
        LimitGoodsResult goods = this.info.getGoods();
        // Uses the same missing-value handling as the original price, applied to the promo value.
        return ViewUtils.formatPrice(String.valueOf((goods == null || (price = goods.getPrice()) == null) ? null : price.getPromo()));
    }
}
