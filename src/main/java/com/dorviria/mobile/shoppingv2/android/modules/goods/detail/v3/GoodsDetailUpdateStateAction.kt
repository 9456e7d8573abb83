/*
 * Stores settings reported by the top bar into the activity's style state, which
 * GoodsDetailContent reads to draw the top bar.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings

class GoodsDetailUpdateStateAction(private val activity: GoodsDetailActivity) : (TopBarSettings) -> Unit {

    override fun invoke(topBarState: TopBarSettings) {
        activity.goodsDetailStyleState().value = topBarState
    }
}
