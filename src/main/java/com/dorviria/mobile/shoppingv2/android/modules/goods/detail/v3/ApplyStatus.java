/*
 * Maps apply-status strings to UNKNOWN, APPLY or PROJECT. A string is resolved through the shared
 * lookup, which falls back to UNKNOWN when nothing matches.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum ApplyStatus {

    UNKNOWN("-1"),

    APPLY("0"),

    PROJECT("1");

    @Getter
    public final String code;

    ApplyStatus(String code) {
        this.code = code;
    }

    public static final ApplyStatusLookup lookup = new ApplyStatusLookup();
    /**
     * Builds a fresh array each call, in the same order as the declarations.
     */
    public static final ApplyStatus[] allValues() {
        ApplyStatus[] values = new ApplyStatus[3];
        values[0] = UNKNOWN;
        values[1] = APPLY;
        values[2] = PROJECT;
        return values;
    }

    public static final class ApplyStatusLookup {
        /**
         * Uses a null-aware linear scan. findByCode("1") returns PROJECT. "-1" matches UNKNOWN
         * explicitly, while null or an unlisted code such as "7" reaches UNKNOWN through the
         * fallback.
         */
        public final ApplyStatus findByCode(String code) {
            ApplyStatus value;
            ApplyStatus[] allValues = ApplyStatus.values();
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
