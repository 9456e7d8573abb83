/*
 * Wraps a ViewBindingBinder as a one-argument Kotlin function. A delegate can then call it with a
 * fragment and get that fragment's binding from the binder's bind method.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import app.ui2.ViewBindingBinder;

public final class ViewBindingBindReference extends FunctionReference implements Function1 {
    public ViewBindingBindReference(Object receiver) {
        super(1, receiver, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object fragment) {
        // The argument is cast to Fragment, so any other type throws ClassCastException.
        return bind((Fragment) fragment);
    }

    public final ViewBinding bind(Fragment fragment) {
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }
}
