/*
 * A throttled click handler that runs the dialog's pending action, so the dialog decides what the
 * click does.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import kotlin.jvm.internal.Ref

class DialogActionClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            dialog.performDialogAction()
            // The time is updated only after the action has run.
            lastClick.element = current
        }
    }
}
