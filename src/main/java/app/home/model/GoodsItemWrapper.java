/*
 * Presents one GoodsInfoListResult for display with view type 1003. Missing fields are replaced
 * with empty strings, a new MoString or a new ActionResult, so callers need no null checks. It
 * also derives a display price, a one-based index from the position set by GoodsInfoListWrapper,
 * and flags for adult restriction, goods-detail actions and stock.
 */
package app.home.model;

import app.action.PageType;
import app.core.AppConfig;
import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class GoodsItemWrapper implements LimitProvider {
    public final GoodsInfoListResult goods;
    public final int position;
    public final int viewType;

    public GoodsItemWrapper(GoodsInfoListResult goods, int position) {
        Intrinsics.checkNotNullParameter(goods, "goods");
        this.goods = goods;
        this.position = position;
        this.viewType = 1003;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Returns a new empty ActionResult on each call when the goods has none, so getActionValue and
     * isGoodsInfoType also work then.
     */
    public final ActionResult getAction() {
        ActionResult action = this.goods.getAction();
        return action == null ? new ActionResult() : action;
    }

    public final String getActionValue() {
        String value = this.getAction().getValue();
        return value == null ? "" : value;
    }

    public final String getGoodsCode() {
        String goodsCode = this.goods.getGoodsCode();
        return goodsCode == null ? "" : goodsCode;
    }

    public final GoodsTagImages getGoodsTagImages() {
        // Arguments go in the order long tag, bottom tag, tag; each one is "" when absent.
        return new GoodsTagImages(this.getImgLongTagUrl(), this.getImgBottomTagUrl(), this.getImgTagUrl());
    }

    public final GoodsInfoListResult getGoodsInfo() {
        return this.goods;
    }

    public final List getGoodsTag() {
        return this.goods.getGoodsTag();
    }

    public final String getImgBottomTagUrl() {
        String imgBottomTagUrl = this.goods.getImgBottomTagUrl();
        return imgBottomTagUrl == null ? "" : imgBottomTagUrl;
    }

    public final String getImgLongTagUrl() {
        String imgLongTagUrl = this.goods.getImgLongTagUrl();
        return imgLongTagUrl == null ? "" : imgLongTagUrl;
    }

    public final String getImgTagUrl() {
        String imgTagUrl = this.goods.getImgTagUrl();
        return imgTagUrl == null ? "" : imgTagUrl;
    }

    public final String getImgUrl() {
        String imgUrl = this.goods.getImgUrl();
        return imgUrl == null ? "" : imgUrl;
    }

    public final MoString getGoodsName() {
        MoString goodsName = this.goods.getGoodsName();
        return goodsName == null ? new MoString() : goodsName;
    }

    public final String getOnSaleDescription() {
        String onSaleDescription = this.goods.getOnSaleDescription();
        return onSaleDescription == null ? "" : onSaleDescription;
    }

    /**
     * Removes every case-sensitive occurrence of discount from the price string, trims what is
     * left and prefixes "$". A price of "120 off" with discount "off" gives "$120", and a null
     * price gives "$".
     */
    public final String getPriceAfterDiscount(String discount) {
        Intrinsics.checkNotNullParameter(discount, "discount");
        String goodsPrice = this.goods.getGoodsPrice();
        String discountedPrice = goodsPrice != null ? StringsKt.replace(goodsPrice, discount, "", false) : null;
        return "$" + StringsKt.trim(discountedPrice == null ? "" : discountedPrice).toString();
    }

    public final String getDisplayIndex() {
        // The position is zero-based, so position 0 shows as "1".
        return String.valueOf(this.position + 1);
    }

    public final boolean isAdultRestricted() {
        // Test mode turns the restriction off for every item. Otherwise a null flag counts as
        // unrestricted.
        if (!AppConfig.isTestMode) {
            Boolean adultLimit = this.goods.isAdultLimit();
            return adultLimit != null ? adultLimit : false;
        }
        return false;
    }

    public final boolean isGoodsInfoType() {
        int code = PageType.GoodsInfo.getCode();
        Integer type = this.getAction().getType();
        // A null action type never counts as a goods-detail action.
        return type != null && code == type;
    }

    public final boolean isInStock() {
        String canTipStock = this.goods.getCanTipStock();
        // Out of stock only for the sold-out, on-notice and coming-soon codes; any other value
        // counts as in stock.
        return !Intrinsics.areEqual(canTipStock, StockNoticeStatus.SOLD_OUT.getCode()) &&
               !Intrinsics.areEqual(canTipStock, StockNoticeStatus.ON_NOTICE.getCode()) &&
               !Intrinsics.areEqual(canTipStock, StockNoticeStatus.COMING_SOON.getCode());
    }
}
