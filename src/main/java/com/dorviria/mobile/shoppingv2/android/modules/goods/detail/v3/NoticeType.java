/*
 * Two notice actions, coded "0" for cancelling and "1" for a sale notice. It offers no lookup from
 * code to constant.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

public enum NoticeType {
    CancelNotice("0"), // 取消
    SaleNotice("1"); // 販售通知

    @Getter
    public final String code;

    NoticeType(String code) {
        this.code = code;
    }

    public static final NoticeType[] allValues() {
        NoticeType[] values = new NoticeType[2];
        values[0] = CancelNotice;
        values[1] = SaleNotice;
        return values;
    }

}
