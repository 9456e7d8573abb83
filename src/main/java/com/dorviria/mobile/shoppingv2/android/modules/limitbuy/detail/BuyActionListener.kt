/*
 * Handles the dialog button press by the stored buyStatus and ignores the action type.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import cart2.CartAction
import cart2.CartActionListener
import app.model.product.BuyStatus

/**
 * 依 buyStatus 處理對話框按鈕的動作
 */
class BuyActionListener(
    private val buyStatus: Int?,
    private val activity: DaldeRexActivityV2
) : CartActionListener {
    override fun onAction(actionType: CartAction) {
        // OnBuy opens the purchase dialog and ReadyToBuy replays a click on limitDetailBtn.
        // SoldOut, null or any other code does nothing.
        when (buyStatus) {
            BuyStatus.OnBuy.code -> activity.showPurchaseDialog()
            BuyStatus.ReadyToBuy.code -> activity.binding.limitDetailBtn.performClick()
            BuyStatus.SoldOut.code -> {
            }
        }
    }
}
