/*
 * Six product action constants, with ordinals in declaration order.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

public enum ProductAction {
    ADD_TO_CART,
    BUY_DIRECTLY,
    CAN_ORDER_NOTICE,
    CAN_SALE_NOTICE,
    CANCEL_NOTICE,
    GO_ACTIVITY_STORE
}
