/*
 * A throttled click handler that asks the dialog to turn on the sale notice, sharing the
 * last-click time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import kotlin.jvm.internal.Ref

class OnSaleNoticeClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            dialog.updateSaleNotice(StockNoticeStatus.ON_SALE_NOTICE)
            // The time is set only for accepted clicks.
            lastClick.element = current
        }
    }
}
