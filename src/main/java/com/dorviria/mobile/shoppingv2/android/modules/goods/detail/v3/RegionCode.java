/*
 * Maps region code strings to constants, with UNKNOWN as the fallback. A string is resolved
 * through the shared lookup, which checks CN, PN and NN after UNKNOWN's own code.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public enum RegionCode {

    UNKNOWN("unknown"),
    CN("CN"),
    PN("PN"),
    NN("NN");

    @Getter
    public final String code;

    RegionCode(String code) {
        this.code = code;
    }

    public static final  RegionCodeLookup lookup  = new RegionCodeLookup();


    /**
     * Returns a new four-element array each time, UNKNOWN first.
     */
    public static final RegionCode[] allValues() {
        RegionCode[] values = new RegionCode[4];
        values[0] = UNKNOWN;
        values[1] = CN;
        values[2] = PN;
        values[3] = NN;
        return values;
    }

    public static final class RegionCodeLookup {
        /**
         * Matching is exact and case-sensitive. "CN" returns CN, but "cn" or null finds nothing
         * and yields UNKNOWN. The literal "unknown" matches UNKNOWN directly.
         */
        public final RegionCode findByCode(String code) {
            RegionCode value;
            RegionCode[] allValues = RegionCode.values();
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
