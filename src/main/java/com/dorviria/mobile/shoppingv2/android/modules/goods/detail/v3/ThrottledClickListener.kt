/*
 * Throttled click that reports the action click and then opens purchase. The last handled time is
 * kept in a Ref.LongRef, so listeners built on the same ref block each other's repeat taps.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import kotlin.jvm.internal.Ref

internal class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val fragment: GoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        // Ignores clicks that come within intervalMillis of the last handled one
        if (time - lastClickTime.element > intervalMillis) {
            GoodsDetailFragment.onActionClick(fragment)
            GoodsDetailFragment.openPurchase(fragment)
            lastClickTime.element = time
        }
    }
}
