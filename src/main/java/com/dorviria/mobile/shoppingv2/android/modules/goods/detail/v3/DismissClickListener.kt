/*
 * A throttled click handler that closes the purchase dialog, sharing its last-click time with the
 * other listeners.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import kotlin.jvm.internal.Ref

class DismissClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            dialog.dismiss()
            // The time is recorded only after a click has been accepted.
            lastClick.element = current
        }
    }
}
