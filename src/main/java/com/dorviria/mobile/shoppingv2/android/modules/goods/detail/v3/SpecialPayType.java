package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

/**
 * The special pay type a purchase request carries (GoodsInfoData.specialPayType, "0" by default):
 * none, the domestic travel card ("1", as TravelCardType), or bonus goods.
 */
public enum SpecialPayType {
    NONE("0"),
    TRAVEL_CARD("1"),
    BONUS_GOODS("2");

    public final String code;

    SpecialPayType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
