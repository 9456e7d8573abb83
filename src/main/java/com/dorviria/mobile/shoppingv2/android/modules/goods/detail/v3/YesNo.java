/*
 * Maps the string flags "1" and "0" to YES and NO. Any other string, including null, resolves to
 * UNKNOWN.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum YesNo {

    UNKNOWN(""),

    YES("1"),

    NO("0");

    @Getter
    public final String code;

    YesNo(String code) {
        this.code = code;
    }

    public static final YesNoLookup lookup = new YesNoLookup();
    /**
     * Returns a fresh three-element array, UNKNOWN first.
     */
    public static final YesNo[] allValues() {
        YesNo[] values = new YesNo[3];
        values[0] = UNKNOWN;
        values[1] = YES;
        values[2] = NO;
        return values;
    }


    public static final class YesNoLookup {

        /**
         * Uses a null-aware linear scan. "1" returns YES and "0" returns NO. An empty string
         * matches UNKNOWN directly, and null or "2" reach UNKNOWN through the fallback.
         */
        public final YesNo findByCode(String code) {
            YesNo value;
            YesNo[] allValues = YesNo.values();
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
