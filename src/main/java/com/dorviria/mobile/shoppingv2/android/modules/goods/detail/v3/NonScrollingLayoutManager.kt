/*
 * Subclasses r_2 with a context and overrides B to return -1.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.content.Context
import androidx.recyclerview.widget.r_2

class NonScrollingLayoutManager(context: Context) : r_2(context) {
    override fun B(): Int {
        return -1
    }
}
