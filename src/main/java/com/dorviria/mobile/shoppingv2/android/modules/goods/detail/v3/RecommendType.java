/*
 * Pairs each recommendation type with a string code and an int value that hold the same number,
 * from -1 for UNKNOWN to 3 for HOT_SALE.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RecommendType {
    UNKNOWN("-1", -1),
    GUESS_YOU_LIKE("1", 1),
    OTHERS_ALSO_BUY("2", 2),
    HOT_SALE("3", 3);

    public static final Companion Companion = new Companion(null);
    public final String code;
    /**
     * The value mirrors code numerically, for callers that need an int.
     */
    public final int value;

    RecommendType(String code, int value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Returns a new array in declaration order.
     */
    public static final RecommendType[] all() {
        return new RecommendType[]{UNKNOWN, GUESS_YOU_LIKE, OTHERS_ALSO_BUY, HOT_SALE};
    }

    public final int getValue() {
        return value;
    }

    public final String getCode() {
        return code;
    }

    /**
     * This Companion declares no lookup methods. Its marker constructor just chains to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
