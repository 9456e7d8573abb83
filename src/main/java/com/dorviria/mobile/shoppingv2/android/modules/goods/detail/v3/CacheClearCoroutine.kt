/*
 * Suspending block that waits 500 ms, then hides the fragment's cache view and clears its
 * transitionName.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CacheClearCoroutine(private val fragment: GoodsDetailFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the launching scope is cancelled during this delay, the view stays visible.
        delay(500)
        ViewUtils.hide(GoodsDetailFragment.getCacheView(fragment))
        val cacheView = GoodsDetailFragment.getCacheView(fragment)
        cacheView.transitionName = ""
    }
}
