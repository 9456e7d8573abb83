/*
 * Two enum constants, RECT and CIRCLE, carrying no fields or behavior.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

public enum ClipShape {
    RECT,
    CIRCLE
}
