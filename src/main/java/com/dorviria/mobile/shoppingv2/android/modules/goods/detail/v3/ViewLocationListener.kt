/*
 * Waits until priceTag has a non-zero measured width and height, then unregisters itself and
 * writes the view's on-screen x and y into priceLL. Layout passes with zero size leave priceLL
 * untouched.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class ViewLocationListener(
    private val priceTag: View,
    private val priceLL: IntArray
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (priceTag.measuredWidth > 0 && priceTag.measuredHeight > 0) {
            priceTag.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (priceTag as TextView).getLocationOnScreen(priceLL)
        }
    }
}
