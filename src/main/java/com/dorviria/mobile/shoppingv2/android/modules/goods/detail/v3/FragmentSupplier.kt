/*
 * Returns the same fragment it was given on every call.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
    private val fragment: Fragment
) : ()-> Fragment {
    override fun invoke() = fragment
}
