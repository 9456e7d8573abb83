/*
 * Returns the activity's ViewModelStore when invoked, so view models resolved through it live at
 * activity scope.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
