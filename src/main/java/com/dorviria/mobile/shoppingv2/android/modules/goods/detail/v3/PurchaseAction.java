/*
 * Pairs each purchase action with a string code, "0" for adding to the cart and "1" for buying.
 * all() lists both in declaration order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public enum PurchaseAction {
    ADD_TO_SHOPPING_CART("0"),
    PURCHASE("1");

    public final String code;

    PurchaseAction(String code) {
        this.code = code;
    }

    public static final PurchaseAction[] all() {
        return new PurchaseAction[]{ADD_TO_SHOPPING_CART, PURCHASE};
    }

    public final String getCode() {
        return code;
    }
}
