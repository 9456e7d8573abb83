/*
 * Resolves API status strings to constants. Only "200" is recognised as SUCCESS; any other string,
 * and null, resolves to UNKNOWN.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum ApiStatus {

    UNKNOWN(""),

    SUCCESS("200");

    @Getter
    public final String code;

    ApiStatus(String code) {
        this.code = code;
    }

    public static final ApiStatusLookup lookup = new ApiStatusLookup();

    /**
     * Returns a new two-element array on each call, UNKNOWN first.
     */
    public static final ApiStatus[] allValues() {
        ApiStatus[] values = new ApiStatus[2];
        values[0] = UNKNOWN;
        values[1] = SUCCESS;
        return values;
    }


    public static final class ApiStatusLookup {
        /**
         * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null code
         * matches no constant. An empty string matches UNKNOWN directly, which gives the same
         * result as the fallback.
         */
        public final ApiStatus findByCode(String code) {
            ApiStatus value;
            ApiStatus[] allValues = ApiStatus.values();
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
