/*
 * Resets a purchase dialog by clearing its additional goods with an empty price and message. It
 * then applies the stored position and the sale-notice flag.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

class ResetAction(
    private val dialog: PurchaseDialog,
    private val index: Int,
    private val enabled: Boolean
) : () -> Unit {

    override operator fun invoke() {
        PurchaseDialog.updateAddtionalGoods(dialog, emptyList(), "", "")
        PurchaseDialog.updatePosition(dialog, index)
        PurchaseDialog.updateSaleNotice(dialog, enabled)
    }
}
