/*
 * Supplies the fully qualified class name of LiveViewModel in this package as a string.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

public abstract class LiveViewModelRef {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.livev2.LiveViewModel";
    }
}
