/*
 * Picks the view-model factory for a lazily given owner, falling back to the fragment's own
 * default factory.
 */
package app.hotsale2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider(
    private val fragment: Fragment,

    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The first call resolves lazy.value. For example, an owner that only implements
     * ViewModelStoreOwner gets the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // 如果传入的 owner 实现了 HasDefaultViewModelProviderFactory，就用它的默认工厂，否则用 fragment 的
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
