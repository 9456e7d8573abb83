/*
 * Adapts a ViewBindingBinder into a Fragment-to-ViewBinding function, delegating each call to
 * binder.bind with the given fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui2.ViewBindingBinder

internal class FragmentViewBindingAdapter(
    private val binder: ViewBindingBinder<*>
) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = binder.bind(fragment)
}
