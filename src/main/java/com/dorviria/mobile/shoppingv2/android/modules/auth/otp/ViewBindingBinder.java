/*
 * A function reference that binds a fragment's view by calling bind on the ViewBindingFactory it
 * was built with; OtpFragment's binding delegate calls it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingBinder extends FunctionReferenceImpl implements Function1 {
    public ViewBindingBinder(Object obj) {
        super(1, obj, ViewBindingFactory.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public final ViewBinding invoke(Object fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p0");
        // The receiver is the factory passed at construction, and an argument that is not a
        // Fragment throws ClassCastException.
        return ((ViewBindingFactory) this.receiver).bind((Fragment) fragment);
    }
}
