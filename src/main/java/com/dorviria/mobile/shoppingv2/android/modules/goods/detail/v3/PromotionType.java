/*
 * Maps promotion string codes to enum constants. Companion.fromCode compares codes with null-safe
 * equality in declaration order and returns UNKNOWN when none matches.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// 折扣型態
public enum PromotionType {
    /**
     * Because this code is the empty string, fromCode("") returns UNKNOWN. A code such as "3", or
     * null, also gives UNKNOWN.
     */
    UNKNOWN(""),

    // 一般商品
    NORMAL("0"),

    // 買一送一
    BUY_ONE_GET_ONE_FREE("1"),

    /**
     * The code "2" is the last one checked by fromCode.
     */
    SALE_NOTICE_GOODS("2");

    public static final Companion Companion = new Companion(null);
    public final String code;

    PromotionType(String code) {
        this.code = code;
    }

    /**
     * Returns a fresh array on every call.
     */
    public static final PromotionType[] all() {
        return new PromotionType[]{UNKNOWN, NORMAL, BUY_ONE_GET_ONE_FREE, SALE_NOTICE_GOODS};
    }

    public final String getCode() {
        return code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to UNKNOWN when no type has the given code.
        public final PromotionType fromCode(String code) {
            for (PromotionType type : PromotionType.values()) {
                if (Intrinsics.areEqual(type.getCode(), code)) {
                    return type;
                }
            }
            return PromotionType.UNKNOWN;
        }

        public Companion() {}
    }
}
