/*
 * Wraps ViewBindingBinder.bind as a one-argument Kotlin function reference, so a view binding
 * delegate can call it with a fragment and get that fragment's binding back.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewBindingBinder;

public final class BindFunction extends FunctionReferenceImpl implements Function1 {
    public BindFunction(Object viewBindingBinder) {
        super(1, viewBindingBinder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bindFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p0");
        // The receiver is the binder passed to the constructor; a null fragment throws before bind
        // runs, and a non-Fragment argument to invoke fails on the cast.
        return ((ViewBindingBinder) receiver).bind(fragment);
    }

    @Override
    public Object invoke(Object fragment) {
        return bindFragment((Fragment) fragment);
    }
}
