package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped provider on every invocation and caches nothing.
     */
    override fun invoke(): ViewModelStoreOwner = provider()
}
