/*
 * Returns the lazily resolved owner's ViewModelStore; the owner is resolved on the first invoke,
 * not at construction.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
