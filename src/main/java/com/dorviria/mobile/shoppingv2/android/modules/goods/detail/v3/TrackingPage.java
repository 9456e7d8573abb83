/*
 * Holds a single tracking page, GOODS_PAGE, coded "goodsPage". The trailing semicolon closes the
 * constant list so fields can follow, and the enum has no lookup.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum TrackingPage {

    GOODS_PAGE("goodsPage"),

    ;

    @Getter
    public final String code;

    TrackingPage(String code) {
        this.code = code;
    }

    public static final TrackingPage[] allValues() {
        TrackingPage[] values = new TrackingPage[1];
        values[0] = GOODS_PAGE;
        return values;
    }


}
