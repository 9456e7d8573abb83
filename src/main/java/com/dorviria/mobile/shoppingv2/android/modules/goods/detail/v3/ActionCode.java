/*
 * Maps integer action codes to named actions, with UNKNOWN as the fallback for any code it does
 * not list. A received int is resolved through the shared lookup instance's findByCode, which
 * scans the constants in declaration order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import lombok.Getter;

// 行為代碼
public enum ActionCode {

    UNKNOWN(-1), // 未知

    COUPON(1),

    REGISTER(4), //  立即註冊

    GIFT(6), // 買送商品

    RETURN_NOTICE(9),

    PERIOD_GOODS_PAGE(11),

    SIM_GOODS_WEB_VIEW(12), // Sim 卡說明頁

    GOODS_TO_SIM_GOODS(13),
            ;
    @Getter
    public final int code;


    ActionCode(int code) {
        this.code = code;
    }

    public static final ActionCodeLookup lookup = new ActionCodeLookup();
    /**
     * Builds a new array on every call, in declaration order, so a caller may change it without
     * touching the enum itself.
     */
    public static final ActionCode[] allValues() {
        ActionCode[] values = new ActionCode[8];
        values[0] = UNKNOWN;
        values[1] = COUPON;
        values[2] = REGISTER;
        values[3] = GIFT;
        values[4] = RETURN_NOTICE;
        values[5] = PERIOD_GOODS_PAGE;
        values[6] = SIM_GOODS_WEB_VIEW;
        values[7] = GOODS_TO_SIM_GOODS;
        return values;
    }


    public static final class ActionCodeLookup {


        /**
         * Scans values() one by one. A null code never matches. An unlisted code such as 2 or 5
         * finds nothing and yields UNKNOWN. For example, findByCode(4) stops at REGISTER and
         * returns it.
         */
        public final ActionCode findByCode(Integer code) {
            ActionCode value;
            ActionCode[] allValues = ActionCode.values();
            int length = allValues.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    value = allValues[i];
                    int actionCode = value.getCode();
                    if ((code != null && actionCode == code) ? true : false) {
                        break;
                    }
                    i++;
                } else {
                    value = null;
                    break;
                }
            }
            return value == null ? UNKNOWN : value;
        }
    }
}
