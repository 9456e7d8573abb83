/*
 * Returns the viewModelStore of the lazily resolved owner, resolving the Lazy on the first call.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider2(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
