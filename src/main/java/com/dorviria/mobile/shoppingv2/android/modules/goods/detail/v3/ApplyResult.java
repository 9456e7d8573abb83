/*
 * Names the three outcomes of an apply request by the string codes "0", "1" and "2", and offers no
 * code-to-constant lookup.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum ApplyResult {

    FAIL("0"),
    SUCCESS("1"),
    ALREADY_EXIST("2");

    @Getter
    public final String code;

    ApplyResult(String code) {
        this.code = code;
    }

    public static final ApplyResult[] allValues() {
        ApplyResult[] values = new ApplyResult[3];
        values[0] = FAIL;
        values[1] = SUCCESS;
        values[2] = ALREADY_EXIST;
        return values;
    }

}
