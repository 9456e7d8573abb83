/*
 * Handles the direct-purchase button with the same click throttle as the other dialog listeners.
 * When the dialog's page code is set and no session is logged in, it sends the user to login
 * instead of purchasing. Otherwise it switches the dialog to PURCHASE and records analytics
 * events.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import ads.AnalyticsTracker
import com.dorviria.mobile.shoppingv2.android.R
import ext.getResString
import kotlin.jvm.internal.Ref
import app.session.SessionManager
import tracking.TrackingEvent

class BuyNowClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            // An empty page code skips the login check, so the purchase branch runs even for a
            // guest.
            if (dialog.viewModel.pageCode.isNotEmpty() && !SessionManager.isLoggedIn()) {
                dialog.navigateToLogin()
                dialog.H3()
            } else {
                dialog.trackAction("rk_go_cart")
                dialog.purchaseAction = PurchaseDialog.PurchaseAction.PURCHASE
                AnalyticsTracker.trackSelectContent(
                    dialog.getResString(R.string.ga_view_goods),
                    dialog.getResString(R.string.ga_action_direct_purchase),
                    dialog.purchaseData?.rtnGoodsData?.goodsCode.orEmpty()
                )
                // This branch reuses the shared tracking parameter guard, labelling the event with
                // the purchase button's text.
                if (PurchaseDialog.trackingParam.isNotEmpty()) {
                    AnalyticsTracker.trackListAction(
                        PurchaseDialog.trackingParam,
                        productList = listOf(Pair(null, dialog.binding.btnPurchase.text.toString())),
                        trackAction = TrackingEvent.TrackAction.AddCart,
                        goodsIds = dialog.purchaseData?.rtnGoodsData?.goodsCode
                    )
                }
            }
            // The time is stored after either branch, so a login redirect also starts a new
            // blocking window.
            lastClick.element = current
        }
    }
}
