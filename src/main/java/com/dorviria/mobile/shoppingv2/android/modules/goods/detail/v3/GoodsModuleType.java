/*
 * Maps string module codes to enum constants. Companion.fromCode uses exact, null-safe string
 * equality in declaration order and falls back to UNKNOWN. The numeric parts of the codes skip 4,
 * 5 and 9, so those strings resolve to UNKNOWN.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum GoodsModuleType {
    UNKNOWN("-1"),
    ACTIVITY("1"),
    EXTRA_BUY("2"),
    ITEM3("3"),
    PURCHASE_GIFT("6"),
    RETURN_NOTICE("7"),
    RELATED_GOODS("8"),
    ITEM10("10"),
    SIM_SECTION("11"),
    FLAGSHIP("12"),
    SIM_GOODS("13"),
    REGISTER("14"),
    /**
     * Lookup is by exact string, so fromCode("14") returns REGISTER. Only "14-Clone" reaches this
     * constant.
     */
    REGISTER_FREE("14-Clone"),
    GOODS_RATE("15"),
    TOTAL_SALE("16"),
    MULTI_SET_INFO("17"),
    GOODS_COMMENT("18"),
    INSURANCE("19");

    public static final Companion Companion = new Companion(null);
    public final String code;

    GoodsModuleType(String code) {
        this.code = code;
    }

    public static final GoodsModuleType[] all() {
        // Returns a new array on every call, in declaration order.
        return new GoodsModuleType[]{UNKNOWN, ACTIVITY, EXTRA_BUY, ITEM3, PURCHASE_GIFT, RETURN_NOTICE, RELATED_GOODS,
                ITEM10, SIM_SECTION, FLAGSHIP, SIM_GOODS, REGISTER, REGISTER_FREE, GOODS_RATE, TOTAL_SALE,
                MULTI_SET_INFO, GOODS_COMMENT, INSURANCE};
    }

    public final String getCode() {
        return code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to UNKNOWN when no module has the given code.
        public final GoodsModuleType fromCode(String code) {
            // A null code never equals a non-null code here, so null yields UNKNOWN.
            for (GoodsModuleType type : GoodsModuleType.values()) {
                if (Intrinsics.areEqual(type.getCode(), code)) {
                    return type;
                }
            }
            return GoodsModuleType.UNKNOWN;
        }

        public Companion() {}
    }
}
