/*
 * Supplies CreationExtras for creating a view model. A given factory always wins. Without one, the
 * lazily held owner is resolved and its default extras are used if it offers them; otherwise the
 * empty extras are used.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasFactory: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        return extrasFactory?.invoke() ?: if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
