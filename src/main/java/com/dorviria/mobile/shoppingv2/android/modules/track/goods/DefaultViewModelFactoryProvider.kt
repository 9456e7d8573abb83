/*
 * Returns the host activity's default ViewModel factory, read on each call; requireActivity throws
 * if the fragment is not attached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
