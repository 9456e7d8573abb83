package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

/**
 * A shared no-argument callback that does nothing, for places that need a non-null action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }
    fun doNothing() {}
}
