/*
 * When invoked, shows the goods detail fragment's loading state, or does nothing if the activity
 * finds no such fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

class GoodsDetailRefreshFragmentAction(private val activity: GoodsDetailActivity) : () -> Unit {

    override fun invoke() {
        val goodsDetailFragment = activity.findGoodsDetailFragment()
        if (goodsDetailFragment != null) {
            goodsDetailFragment.showLoading()
        }
    }
}
