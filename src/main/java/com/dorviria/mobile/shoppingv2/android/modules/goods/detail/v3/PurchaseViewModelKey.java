/*
 * Returns the fully qualified PurchaseViewModel class name as a fixed string literal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public abstract class PurchaseViewModelKey {
    public static String getViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel";
    }
}
