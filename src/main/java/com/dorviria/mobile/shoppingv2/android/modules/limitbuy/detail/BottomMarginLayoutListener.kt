/*
 * Waits until the watched view has been measured, then sets the bottom margin of the activity's
 * daldeRex view to that view's measured height.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * 量測完成後，將 daldeRex 的下邊距設為此 view 的高度
 */
class BottomMarginLayoutListener(
    private val view: View,
    private val activity: DaldeRexActivityV2
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes that run before measurement report 0 here. The listener stays registered
        // and waits for a later pass.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        // The listener is removed before the margin is changed so the work runs once. Assigning
        // layoutParams requests another layout pass, which would call back again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The view must be a FrameLayout, or this cast throws.
        val frameLayout = view as FrameLayout
        activity.binding.daldeRex.let { rv ->
            rv.layoutParams = (rv.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = frameLayout.measuredHeight
            }
        }
    }
}
