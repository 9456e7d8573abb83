/*
 * Function reference that turns a Fragment into its view binding by calling bind on the
 * ViewBindingBinder held as receiver. The view-binding delegate calls it through Function1.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class FragmentBinder extends FunctionReferenceImpl implements Function1 {
    public FragmentBinder(Object receiver) {
        super(1, receiver, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bind(Fragment fragment) {
        // A null fragment throws here, before bind is reached.
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }

    @Override
    public Object invoke(Object o) {
        return bind((Fragment) o);
    }
}
