/*
 * Passes the laid-out coordinates to the activity as the chat icon's position; the bottom bar uses
 * it as its third position callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.ui.layout.LayoutCoordinates

class GoodsDetailUpdateFooterAction(private val activity: GoodsDetailActivity) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        activity.setChatIconView(coordinates)
    }
}
