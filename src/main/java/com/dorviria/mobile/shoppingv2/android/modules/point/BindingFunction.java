/*
 * Wraps ViewBindingBinder.bind as a Kotlin one-argument function, so a view-binding delegate can
 * pass in a Fragment and get that fragment's binding back. The receiver must be a
 * ViewBindingBinder, because bindFragment casts it to one.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object receiver) {
        // The name and JVM signature strings identify the bound method to Kotlin's
        // function-reference equality and reflection.
        super(1, receiver, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bindFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }

    @Override
    public Object invoke(Object obj) {
        return bindFragment((Fragment) obj);
    }
}
