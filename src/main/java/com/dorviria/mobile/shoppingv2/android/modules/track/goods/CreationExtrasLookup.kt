/*
 * Supplies CreationExtras for building a ViewModel, preferring an optional producer and otherwise
 * using the lazily resolved store owner's defaults.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLookup(
    private val producer: (() -> CreationExtras?)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = producer?.invoke()
        // A missing producer, or one returning null, falls through to the owner lookup.
        if (extras != null) return extras
        // The owner is resolved only after the producer gives nothing.
        val owner = lazy.value
        // Owners without a default factory yield CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
