package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

/**
 * Text helpers of the goods pages that other screens share: an amount written as a price.
 */
public final class GoodsDetailUtils {

    private GoodsDetailUtils() {
    }

    /** "1,280" gives "$1,280"; an empty amount gives "". */
    public static String toPriceText(String amount) {
        return amount == null || amount.isEmpty() ? "" : "$" + amount;
    }
}
