/*
 * Returns the host activity's default view-model factory each time it is invoked; the fragment
 * must be attached by then, since requireActivity throws otherwise.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryProvider(
    private val fragment: Fragment
)  : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
