/*
 * Two constants, TOP and BOTTOM, with ordinals 0 and 1.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

public enum BarPosition {
    TOP,
    BOTTOM
}
