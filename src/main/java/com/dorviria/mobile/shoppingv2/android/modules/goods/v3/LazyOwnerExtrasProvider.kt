/*
 * Chooses creation extras in order: the explicit producer, then the lazily resolved owner's
 * defaults if it provides any, and finally CreationExtras.Empty. The owner is only resolved when
 * no producer is given.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
