/*
 * Returns the host activity's default view-model factory on each call, for view models scoped to
 * that activity.
 */
package app.hotsale2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 取所属 Activity 的默认 ViewModelProvider.Factory
 */
class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws if the fragment is not yet attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
