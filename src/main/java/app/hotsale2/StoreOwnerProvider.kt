/*
 * Adapts an untyped producer into a supplier of ViewModelStoreOwner.
 */
package app.hotsale2

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 通过 storeProducer 取得 ViewModelStoreOwner
 */
class StoreOwnerProvider(
    private val storeProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the producer returns null or a non-owner.
        return storeProducer() as ViewModelStoreOwner
    }
}
