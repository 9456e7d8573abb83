/*
 * Dismiss callback that marks the fragment as not showing, then calls composeFactory if it is set.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

class DismissAction2(private val fragment: GoodsDetailFragment): () -> Unit {
    override fun invoke() {
        fragment.setShowing(false)
        fragment.composeFactory?.invoke()
    }
}
