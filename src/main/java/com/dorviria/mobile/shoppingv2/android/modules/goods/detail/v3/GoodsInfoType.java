/*
 * Maps integer info-row codes to enum constants. The codes run without gaps from 0 to 22, with
 * UNKNOWN holding -1. Companion.fromCode takes a boxed Integer and compares its int value against
 * each constant in declaration order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GoodsInfoType {
    UNKNOWN(-1),
    SPEC_BRAND(0),
    SPECIAL_PRICE(1),
    ORIGINAL_PRICE(2),
    TRAVEL_CARD(3),
    DELIVERY(4),
    GOODS_TYPE(5),
    QUANTITY(6),
    COMMON(7),
    COUPON(8),
    BOOK(9),
    CAR_PRICE(10),
    SIM_TYPE(11),
    SHIPPING_FEE_INFO(12),
    PERIOD_TYPE(13),
    COMMON_MULTI_LINE(14),
    ADDRESS_5H_GOODS(15),
    SHIP_DATE(16),
    PRICE_ARRAY(17),
    SIZE_AND_TRY_ON(18),
    CLICKABLE_TRACK_BRAND(19),
    ESTIMATED_DELIVERY_DATE(20),
    MULTI_SET_INFO_CHOOSE(21),
    CLICKABLE_TRACK_PUBLISHER(22);

    public static final Companion Companion = new Companion(null);
    /**
     * These codes are unique, so fromCode can return the first match.
     */
    public final int code;

    GoodsInfoType(int code) {
        this.code = code;
    }

    /**
     * Returns a new array each call, listing every constant in declaration order.
     */
    public static final GoodsInfoType[] all() {
        return new GoodsInfoType[]{UNKNOWN, SPEC_BRAND, SPECIAL_PRICE, ORIGINAL_PRICE, TRAVEL_CARD, DELIVERY,
                GOODS_TYPE, QUANTITY, COMMON, COUPON, BOOK, CAR_PRICE, SIM_TYPE, SHIPPING_FEE_INFO, PERIOD_TYPE,
                COMMON_MULTI_LINE, ADDRESS_5H_GOODS, SHIP_DATE, PRICE_ARRAY, SIZE_AND_TRY_ON, CLICKABLE_TRACK_BRAND,
                ESTIMATED_DELIVERY_DATE, MULTI_SET_INFO_CHOOSE, CLICKABLE_TRACK_PUBLISHER};
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // A null code never matches, so it resolves to UNKNOWN.
        public final GoodsInfoType fromCode(Integer code) {
            // A code outside the range, such as 23, finds no constant and falls through to
            // UNKNOWN. Passing -1 matches UNKNOWN itself, so both cases return the same constant.
            for (GoodsInfoType type : GoodsInfoType.values()) {
                // The null check comes first so that intValue is never called on a null code.
                if (code != null && type.getCode() == code.intValue()) {
                    return type;
                }
            }
            return GoodsInfoType.UNKNOWN;
        }

        public Companion() {}
    }
}
