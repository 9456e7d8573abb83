/*
 * Recognises one discount code, "23" for BANK_DISCOUNT. Every other string is mapped to UNKNOWN
 * through the shared lookup.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum DiscountType {

    UNKNOWN("-1"),
    BANK_DISCOUNT("23");

    @Getter
    public final String code;


    DiscountType(String code) {
        this.code = code;
    }

    public static final DiscountTypeLookup lookup = new DiscountTypeLookup();
    /**
     * Returns a new array on each call, UNKNOWN first.
     */
    public static final DiscountType[] allValues() {
        DiscountType[] values = new DiscountType[2];
        values[0] = UNKNOWN;
        values[1] = BANK_DISCOUNT;
        return values;
    }


    public static final class DiscountTypeLookup {
        /**
         * Uses a null-aware scan. "23" gives BANK_DISCOUNT; "-1" matches UNKNOWN directly. Null or
         * any other string finds no match and also ends at UNKNOWN.
         */
        public final DiscountType findByCode(String code) {
            DiscountType value;
            DiscountType[] allValues = DiscountType.values();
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
