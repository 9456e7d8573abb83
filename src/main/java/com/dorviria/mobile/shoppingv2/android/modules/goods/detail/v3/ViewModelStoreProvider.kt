package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped provider on every invocation and caches nothing. The cast throws
     * ClassCastException if provider returns something that isn't a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
