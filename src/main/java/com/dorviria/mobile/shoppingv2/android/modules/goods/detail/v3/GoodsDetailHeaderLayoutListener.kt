/*
 * Waits for the view's first layout with a positive width and height. It then unregisters itself
 * and animates the binding's content frame upward over 500 ms.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.binding.ExpectedDeliveryBinding

class GoodsDetailHeaderLayoutListener(
    private val view: View,
    private val binding: ExpectedDeliveryBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes with zero size return early and keep the listener registered, so it tries
        // again on the next layout.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return
        }
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view as FrameLayout
        // Slide the content up by its own measured height.
        binding.contentFrame.animate().setDuration(500L).translationY(-binding.contentFrame.measuredHeight.toFloat()).start()
    }
}
