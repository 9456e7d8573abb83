package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import discovery.GoodsDetailFeatureDiscoveryState
import f2.q_2

class GoodsDetailDispatchSecondAction(private val state: GoodsDetailFeatureDiscoveryState) : (q_2) -> Unit {

    /**
     * Passes the bar's coordinates to the discovery state as its end point.
     */
    override fun invoke(coordinates: q_2) {
        state.updateEndCoordinates(coordinates)
    }
}
