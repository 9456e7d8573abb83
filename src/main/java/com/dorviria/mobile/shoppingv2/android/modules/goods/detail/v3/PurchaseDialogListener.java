package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

/**
 * Injects the members of PurchaseDialog. GoodsDetailBaseDialog casts its generated component to
 * this type and calls it once.
 */
public interface PurchaseDialogListener {
    void injectPurchaseDialog(PurchaseDialog dialog);
}
