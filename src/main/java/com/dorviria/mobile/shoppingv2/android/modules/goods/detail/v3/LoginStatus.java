/*
 * Pairs each login state with a string code: GUEST is "1" and MEMBER is "0". all() returns both in
 * declaration order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public enum LoginStatus {
    GUEST("1"),
    MEMBER("0");

    public final String code;

    LoginStatus(String code) {
        this.code = code;
    }

    public static final LoginStatus[] all() {
        return new LoginStatus[]{GUEST, MEMBER};
    }

    public final String getCode() {
        return code;
    }
}
