/*
 * Resolves CreationExtras for a view model whose owner is given lazily, trying the producer, then
 * the owner, then an empty set.
 */
package app.hotsale2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用传入的 extrasProducer，否则取 owner 的默认 CreationExtras
 */
class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is only read when no producer is given. An owner that does not implement
     * HasDefaultViewModelProviderFactory ends in CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        // 先执行传入的 extrasProducer，否则从 owner 里拿默认扩展
        return extrasProducer?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
