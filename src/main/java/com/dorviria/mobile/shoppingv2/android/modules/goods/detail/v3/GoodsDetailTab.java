/*
 * Maps the string codes of goods-detail tabs to enum constants. Companion.fromCode scans values()
 * in declaration order, comparing codes with null-safe equality. It returns UNKNOWN when nothing
 * matches.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum GoodsDetailTab {
    /**
     * UNKNOWN carries "-1", so fromCode("-1") and an unmatched code give the same result.
     */
    UNKNOWN("-1"),
    MAIN("1"),
    FEATURE("2"),
    INTRODUCTION("3"),
    SPECIFICATION("4"),
    DETAIL("5"),
    AVAILABLE_STORE("6"),
    /**
     * No constant uses "7", so fromCode("7") returns UNKNOWN.
     */
    PURCHASE_NOTICE("8"),
    CAR_INFO("9"),
    CAR_GOO("10"),
    CAR_WATCH_INFO("11"),
    CATEGORY("12"),
    REVIEW("13"),
    SET_REVIEW("14"),
    TICKET_TUTORIAL("15"),
    RATE("16");

    public static final Companion Companion = new Companion(null);
    public final String code;

    GoodsDetailTab(String code) {
        this.code = code;
    }

    /**
     * Builds a new array on every call, so a caller can change it without affecting others.
     */
    public static final GoodsDetailTab[] all() {
        return new GoodsDetailTab[]{UNKNOWN, MAIN, FEATURE, INTRODUCTION, SPECIFICATION, DETAIL, AVAILABLE_STORE,
                PURCHASE_NOTICE, CAR_INFO, CAR_GOO, CAR_WATCH_INFO, CATEGORY, REVIEW, SET_REVIEW, TICKET_TUTORIAL, RATE};
    }

    public final String getCode() {
        return code;
    }

    public static final class Companion {
        /**
         * The marker is ignored; the static field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to UNKNOWN when no tab has the given code.
        public final GoodsDetailTab fromCode(String code) {
            // Every constant has a non-null code, so a null argument never matches and falls
            // through to UNKNOWN.
            for (GoodsDetailTab tab : GoodsDetailTab.values()) {
                if (Intrinsics.areEqual(tab.getCode(), code)) {
                    return tab;
                }
            }
            return GoodsDetailTab.UNKNOWN;
        }

        public Companion() {}
    }
}
