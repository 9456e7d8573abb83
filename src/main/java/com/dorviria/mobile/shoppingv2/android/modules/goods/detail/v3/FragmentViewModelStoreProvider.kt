/*
 * Supplies a view model store from an owner that is resolved lazily the first time the store is
 * asked for.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
