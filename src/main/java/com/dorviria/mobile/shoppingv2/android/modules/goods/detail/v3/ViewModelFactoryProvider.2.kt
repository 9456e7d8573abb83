package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Picks the ViewModel factory from the owner when it provides a default one. Otherwise it uses the
 * fragment's own.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return when (owner.value) {
            is HasDefaultViewModelProviderFactory -> (owner.value as HasDefaultViewModelProviderFactory)
                .defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
