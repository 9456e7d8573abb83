/*
 * Handles the dialog's confirm button with the shared click throttle. Each accepted click sends a
 * list-action analytics event labelled with the confirm button's text when a tracking parameter
 * exists.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import ads.AnalyticsTracker
import kotlin.jvm.internal.Ref
import tracking.TrackingEvent

class CartButtonClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            dialog.purchaseAction = dialog.purchaseAction
            // Nothing is tracked when the static tracking parameter is empty, but the click still
            // counts for throttling.
            if (PurchaseDialog.trackingParam.isNotEmpty()) {
                AnalyticsTracker.trackListAction(
                    PurchaseDialog.trackingParam,
                    productList = listOf(Pair(null, dialog.binding.btnConfirm.text.toString())),
                    trackAction = TrackingEvent.TrackAction.AddCart,
                    goodsIds = dialog.purchaseData?.rtnGoodsData?.goodsCode
                )
            }
            // Storing this time blocks further clicks on any listener built with the same Ref.
            lastClick.element = current
        }
    }
}
