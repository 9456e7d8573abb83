package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import f2.q_2

class GoodsDetailUpdateFooterAction(private val activity: GoodsDetailActivity) : (q_2) -> Unit {

    /**
     * The coordinates the bar reports become the activity's sticky padding.
     */
    override fun invoke(coordinates: q_2) {
        activity.setStickyPadding(coordinates)
    }
}
