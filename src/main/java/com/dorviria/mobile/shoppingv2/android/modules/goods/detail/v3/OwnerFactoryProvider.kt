/*
 * Picks the view-model factory from the lazily resolved owner when it offers a default one, and
 * otherwise falls back to the fragment's own default factory. The lazy must hold a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<*>
)  : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
