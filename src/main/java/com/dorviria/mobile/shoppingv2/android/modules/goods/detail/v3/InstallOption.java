/*
 * Yes/no choice for buying installation, coded "1" and "0". The yes constant is declared first, so
 * its ordinal is 0.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum InstallOption {

    BUY_INSTALL_YES("1"),

    BUY_INSTALL_NO("0");

    @Getter
    public final String code;

    InstallOption(String code) {
        this.code = code;
    }

    public static final InstallOption[] allValues() {
        InstallOption[] values = new InstallOption[2];
        values[0] = BUY_INSTALL_YES;
        values[1] = BUY_INSTALL_NO;
        return values;
    }

}
