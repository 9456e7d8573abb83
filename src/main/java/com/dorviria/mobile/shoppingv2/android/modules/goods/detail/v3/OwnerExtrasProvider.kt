/*
 * Resolves creation extras in this order: the supplier's result, then the owner's default extras
 * if it has a default factory, and finally CreationExtras.Empty. Reading lazy.value forces the
 * lazy, and a value that is not a ViewModelStoreOwner makes the cast throw.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerExtrasProvider(
    private val supplier: (()-> CreationExtras?)?,
    private val lazy: Lazy<*>
) : ()-> CreationExtras {
    override fun invoke(): CreationExtras {
        return (supplier?.invoke() ?: ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
    }
}
