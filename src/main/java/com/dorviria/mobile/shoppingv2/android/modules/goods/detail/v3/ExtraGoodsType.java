/*
 * Names the extra-goods variants by the string codes "0" to "2", with NONE for "0". Unlike several
 * other enums here, it has no code-to-constant lookup.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum ExtraGoodsType {

    NONE("0"),

    TRAVEL_CARD("1"),

    BONUS_GOODS("2");

    @Getter
    public final String code;

    ExtraGoodsType(String code) {
        this.code = code;
    }

    public static final ExtraGoodsType[] allValues() {
        ExtraGoodsType[] values = new ExtraGoodsType[3];
        values[0] = NONE;
        values[1] = TRAVEL_CARD;
        values[2] = BONUS_GOODS;
        return values;
    }

}
