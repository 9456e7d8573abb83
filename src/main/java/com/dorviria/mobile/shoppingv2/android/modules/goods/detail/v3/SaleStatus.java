/*
 * Sale state, coded "0" for not on sale and "1" for on sale. There is no lookup, so resolving a
 * code string is left to whoever holds it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum SaleStatus {

    NOT_SALE("0"),
    ON_SALE("1");

    @Getter
    public final String code;

    SaleStatus(String code) {
        this.code = code;
    }

    public static final SaleStatus[] allValues() {
        SaleStatus[] values = new SaleStatus[2];
        values[0] = NOT_SALE;
        values[1] = ON_SALE;
        return values;
    }

}
