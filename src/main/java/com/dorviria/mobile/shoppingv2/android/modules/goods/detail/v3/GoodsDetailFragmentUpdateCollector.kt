/*
 * For each Int a flow emits, resets the goods detail fragment's controller if the activity finds
 * that fragment; the emitted value itself is ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import kotlinx.coroutines.flow.FlowCollector

class GoodsDetailFragmentUpdateCollector(private val activity: GoodsDetailActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val goodsDetailFragment = activity.findGoodsDetailFragment()
        if (goodsDetailFragment != null) {
            goodsDetailFragment.resetController()
        }
    }
}
