package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException if provider returns something that isn't a
        // ViewModelStoreOwner.
        return provider.invoke() as ViewModelStoreOwner
    }
}
