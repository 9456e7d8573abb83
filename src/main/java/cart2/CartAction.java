/*
 * Enumerates three cart-related actions with no attached data or behavior.
 */
package cart2;

public enum CartAction {
    ADD_TO_CART,
    PURCHASE,
    CAN_ORDER_NOTICE
}
