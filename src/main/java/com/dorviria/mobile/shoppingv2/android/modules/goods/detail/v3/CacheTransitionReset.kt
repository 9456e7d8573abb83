/*
 * Hides the fragment's cache view and clears its transitionName, but only while the fragment's
 * transition state is not running; otherwise the call does nothing.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import extensions.ViewUtils

class CacheTransitionReset(private val fragment: GoodsDetailFragment): () -> Unit {
    override fun invoke() {
        if (!GoodsDetailFragment.getTransitionState(fragment).isRunning()) {
            ViewUtils.hideView(GoodsDetailFragment.getCacheView(fragment))
            val cacheView = GoodsDetailFragment.getCacheView(fragment)
            cacheView.transitionName = ""
        }
    }
}
