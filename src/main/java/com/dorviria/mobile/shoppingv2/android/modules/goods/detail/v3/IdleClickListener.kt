/*
 * A throttled click handler with no other effect; an accepted click just refreshes the shared
 * last-click time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import kotlin.jvm.internal.Ref

class IdleClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            lastClick.element = current
        }
    }
}
