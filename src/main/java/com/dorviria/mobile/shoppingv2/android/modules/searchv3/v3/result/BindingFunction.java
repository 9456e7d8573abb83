/*
 * Adapts a ViewBindingBinder into a one-argument Kotlin function: invoke casts its argument to
 * Fragment and forwards it to the binder's bind through the stored receiver.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewBindingBinder;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object binder) {
        // The arity of 1, the binder as the bound receiver, and bind's name and JVM signature
        // describe the referenced function for reflection and equality.
        super(1, binder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bind(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }

    @Override
    public Object invoke(Object fragment) {
        return bind((Fragment) fragment);
    }
}
