/*
 * Kotlin function reference that wraps a ViewBindingBinder as a one-argument function, turning a
 * Fragment into its ViewBinding by forwarding each call to that binder's bind method.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewBindingBinder;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public final ViewBinding bind(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }

    public BindingFunction(Object receiver) {
        super(1, receiver, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object fragment) {
        // A non-Fragment argument fails the cast with ClassCastException, and a null one is
        // rejected by the check in bind.
        return this.bind((Fragment) fragment);
    }
}
