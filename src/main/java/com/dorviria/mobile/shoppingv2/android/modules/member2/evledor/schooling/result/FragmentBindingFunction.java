/*
 * Exposes ViewBindingBinder.bind as a Kotlin one-argument function over a fixed binder, mapping a
 * Fragment to its ViewBinding.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

public final class FragmentBindingFunction extends FunctionReferenceImpl implements Function1<Fragment, ViewBinding> {
    public FragmentBindingFunction(Object p0) {
        super(1, p0, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public final ViewBinding invoke(Fragment p0) {
        // The receiver is the constructor argument; anything other than a ViewBindingBinder fails
        // here on invoke with ClassCastException.
        return ((ViewBindingBinder) this.receiver).bind(p0);
    }
}
