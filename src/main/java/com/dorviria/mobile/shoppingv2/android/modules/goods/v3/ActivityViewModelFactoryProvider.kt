/*
 * Supplies the hosting activity's default ViewModel factory on demand; requireActivity() throws
 * IllegalStateException while the fragment is detached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
