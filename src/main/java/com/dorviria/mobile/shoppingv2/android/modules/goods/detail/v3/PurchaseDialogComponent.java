/*
 * Interface with a single inject method that receives a PurchaseDialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

public interface PurchaseDialogComponent {
    void inject(PurchaseDialog dialog);
}
