/*
 * Handles the add-to-cart button in the purchase dialog, ignoring clicks that come within
 * `interval` ms of the last accepted one. An accepted click sets the dialog's action to
 * ADD_TO_CART and records analytics events for it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import ads.AnalyticsTracker
import com.dorviria.mobile.shoppingv2.android.R
import ext.getResString
import kotlin.jvm.internal.Ref
import tracking.TrackingEvent

class AddToCartClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // The gap must be strictly greater than `interval`: with interval 500 and last accepted
        // click at 1000, clicks at 1400 and 1500 are dropped and 1501 passes.
        if (current - lastClick.element > interval) {
            dialog.trackAction("rk_add_cart")
            dialog.purchaseAction = PurchaseDialog.PurchaseAction.ADD_TO_CART
            AnalyticsTracker.trackSelectContent(
                dialog.getResString(R.string.ga_view_goods),
                dialog.getResString(R.string.ga_action_add_cart),
                dialog.purchaseData?.rtnGoodsData?.goodsCode.orEmpty()
            )
            // The list-action event is sent only when the dialog's shared tracking parameter is
            // non-empty, and it carries the button's current label as the product entry.
            if (PurchaseDialog.trackingParam.isNotEmpty()) {
                AnalyticsTracker.trackListAction(
                    PurchaseDialog.trackingParam,
                    productList = listOf(Pair(null, dialog.binding.btnAddToCart.text.toString())),
                    trackAction = TrackingEvent.TrackAction.AddCart,
                    goodsIds = dialog.purchaseData?.rtnGoodsData?.goodsCode
                )
            }
            // The time is stored only for accepted clicks, so dropped clicks never extend the
            // blocking window.
            lastClick.element = current
        }
    }
}
