/*
 * Supplies CreationExtras for a ViewModel, trying the given producer first, then the owner's
 * default extras if it has a default factory, and finally CreationExtras.Empty. The owner Lazy is
 * resolved only when no producer is given.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
