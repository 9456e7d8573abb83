/*
 * Returns the ViewModelStore of a lazily given owner, which is resolved on the first call and then
 * reused.
 */
package app.hotsale2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    // 取 owner 的 ViewModelStore
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
