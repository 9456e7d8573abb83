/*
 * Applies the same throttle as ThrottledClickListener but only reports the action click, without
 * opening purchase; v is unused, so it may be null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import kotlin.jvm.internal.Ref

internal class ThrottledTapListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val fragment: GoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        // Ignores clicks that come within intervalMillis of the last handled one
        if (time - lastClickTime.element > intervalMillis) {
            GoodsDetailFragment.onActionClick(fragment)
            // The time is stored only on a handled click, so taps ignored within the window don't
            // extend it.
            lastClickTime.element = time
        }
    }
}
