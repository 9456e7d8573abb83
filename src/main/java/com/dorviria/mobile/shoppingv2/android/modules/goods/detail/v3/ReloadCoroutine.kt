/*
 * Suspending wrapper that asks the fragment to reload its goods.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

internal suspend fun reloadCoroutine(
    fragment: GoodsDetailFragment
) {
    GoodsDetailFragment.reloadGoods(fragment)
}
