/*
 * Kinds of goods detail information, each holding a fixed integer code: UNKNOWN is -1 and the
 * others take 1 through 13 in declaration order.
 */
package app.goods.detail;

public enum GoodsInfoType {
    UNKNOWN(-1),SPECIAL_PRICE(1),ORIGINAL_PRICE(2),
    NATIONAL_CARD(3),DELIVERY(4),FORMAT(5),QUANTITY(6),
    COMMON(7), DISCOUNT_COUPONS(8),BOOKS(9),
    WatchCarPrice(10),
    SIM_SPEC(11),
    ShippingCost(12),
    PERIOD_SPEC(13)
    ;
    public final int code;

    GoodsInfoType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
