/*
 * Function object that always returns the fragment it was built with.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
