/*
 * Maps stock-notice code strings "0" to "4" onto states such as sold out or coming soon. Unlike
 * the other lookups, the fallback here is NONE, whose code is the empty string.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum StockNoticeStatus {

    NONE(""), // 無狀態

    SOLD_OUT("0"), // 已售完

    ON_NOTICE("1"), // 到貨通知

    COMING_SOON("2"), // 即將開賣

    ON_SALE_NOTICE("3"), // 販售通知

    CANCEL_SALE_NOTICE("4"); //  取消販售通知

    @Getter
    public final String code;

    StockNoticeStatus(String code) {
        this.code = code;
    }

    public static final StockNoticeStatusLookup lookup = new StockNoticeStatusLookup();
    /**
     * Builds a fresh six-element array in declaration order, starting with NONE.
     */
    public static final StockNoticeStatus[] allValues() {
        StockNoticeStatus[] values = new StockNoticeStatus[6];
        values[0] = NONE;
        values[1] = SOLD_OUT;
        values[2] = ON_NOTICE;
        values[3] = COMING_SOON;
        values[4] = ON_SALE_NOTICE;
        values[5] = CANCEL_SALE_NOTICE;
        return values;
    }


    public static final class StockNoticeStatusLookup {
        /**
         * Uses a null-aware linear scan. findByCode("2") returns COMING_SOON, and an empty string
         * matches NONE directly. Null or an unlisted code such as "5" finds nothing, and the final
         * line turns that into NONE.
         */
        public final StockNoticeStatus findByCode(String code) {
            StockNoticeStatus value;
            StockNoticeStatus[] allValues = StockNoticeStatus.values();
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
            return value == null ? NONE : value;
        }
    }
}
