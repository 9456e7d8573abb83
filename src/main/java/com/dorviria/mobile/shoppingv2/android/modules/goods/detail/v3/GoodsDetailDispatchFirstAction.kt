/*
 * Forwards layout coordinates to the CoordinateState as its start coordinates; the bottom bar
 * registers it as its first position callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import app.state.CoordinateState
import androidx.compose.ui.layout.LayoutCoordinates

class GoodsDetailDispatchFirstAction(private val state: CoordinateState) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        state.updateStartCoordinates(coordinates)
    }
}
