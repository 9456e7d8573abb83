/*
 * Exposes the binder's bind method as a function from fragment to view binding, with the result
 * typed only as ViewBinding.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui2.ViewBindingBinder

class ViewBindingBinderReference(
    private val receiver: ViewBindingBinder<*>,
) : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding = receiver.bind(fragment)
}
