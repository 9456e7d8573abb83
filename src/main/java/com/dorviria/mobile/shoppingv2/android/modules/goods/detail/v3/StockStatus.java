package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

/**
 * Maps stock status strings from inventory checks to constants, with UNKNOWN, coded as an empty
 * string, as the fallback. A code is resolved through the shared lookup in declaration order.
 */
public enum StockStatus {

    UNKNOWN(""), // 未知

    NORMAL("NORNAL"), // 正常

    STATUS_OK("OK"), // 正常

    STATUS_FALL("FALL"),

    STATUS_NO_QTY("NO_QTY"), // 查詢不到庫存

    STATUS_ADJUST_QTY("ADJUST_QTY");

    @Getter
    public final String code;

    StockStatus(String code) {
        this.code = code;
    }


    public static final StockStatusLookup lookup = new StockStatusLookup();
    /**
     * Returns a new six-element array on every call, UNKNOWN first.
     */
    public static final StockStatus[] allValues() {
        StockStatus[] values = new StockStatus[6];
        values[0] = UNKNOWN;
        values[1] = NORMAL;
        values[2] = STATUS_OK;
        values[3] = STATUS_FALL;
        values[4] = STATUS_NO_QTY;
        values[5] = STATUS_ADJUST_QTY;
        return values;
    }


    public static final class StockStatusLookup {
        /**
         * A code must equal a constant's string character for character. "OK" returns STATUS_OK
         * and "NO_QTY" returns STATUS_NO_QTY, while "ok", null or any unlisted string falls back
         * to UNKNOWN.
         */
        public final StockStatus findByCode(String code) {
            StockStatus value;
            StockStatus[] allValues = StockStatus.values();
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
