/*
 * Wraps a fixed Fragment as a no-argument function that always returns it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
