/*
 * Maps goods-type code strings "1" to "8" onto named kinds of goods, and "-1" or anything
 * unrecognised onto UNKNOWN. A code is resolved through the shared lookup, which scans constants
 * in declaration order and falls back to UNKNOWN.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum GoodsType {

    UNKNOWN("-1"), // 未知

    NORMAL("1"),  //一般商品

    E_TICKET("2"), // E-ticket商品

    SET_GOODS("3"),  // 組合商品


    GROUP_GOODS("4"), // 團購商品

    BOOK("5"),

    CAR("6"),


    BONUS_GOODS("7"), // 獎金商品

    E_BOOK("8");


    @Getter
    public final String code;

    GoodsType(String code) {
        this.code = code;
    }

    public static final GoodsTypeLookup lookup = new GoodsTypeLookup();

    /**
     * Fills a fresh nine-slot array in declaration order, UNKNOWN first.
     */
    public static final GoodsType[] allValues() {
        GoodsType[] values = new GoodsType[9];
        values[0] = UNKNOWN;
        values[1] = NORMAL;
        values[2] = E_TICKET;
        values[3] = SET_GOODS;
        values[4] = GROUP_GOODS;
        values[5] = BOOK;
        values[6] = CAR;
        values[7] = BONUS_GOODS;
        values[8] = E_BOOK;
        return values;
    }


    public static final class GoodsTypeLookup {
        /**
         * Compares strings exactly with null-aware equality. findByCode("3") returns SET_GOODS and
         * "8" returns E_BOOK. "9", " 3" or null match nothing and yield UNKNOWN.
         */
        public final GoodsType findByCode(String code) {
            GoodsType value;
            GoodsType[] allValues = GoodsType.values();
            int length = allValues.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    value = allValues[i];
                    if (!Intrinsics.areEqual(value.getCode(), code)) {
                        i++;
                    } else {
                        break;
                    }
                } else {
                    value = null;
                    break;
                }
            }
            return value == null ? UNKNOWN : value;
        }
    }

}
