/*
 * Returns the view-model store of the owner held by the lazy, resolving the lazy on first use; a
 * value that is not an owner throws.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreSupplier(
    private val lazy: Lazy<*>
)  : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
