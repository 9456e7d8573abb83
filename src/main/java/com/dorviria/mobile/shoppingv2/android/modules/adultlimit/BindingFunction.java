/*
 * Holds the factory as the function reference's receiver; each invoke casts its argument to
 * Activity and returns whatever ViewBinding the factory's bind produces.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.ui2.ViewBindingFactory;

/**
 * Function wrapper that forwards an activity to ViewBindingFactory.bind.
 * ActivityViewBindingDelegate uses it to create the binding.
 */
public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object receiver) {
        // Arity 1 and the bind signature describe the referenced method; the receiver is the
        // ViewBindingFactory built in the activity constructor.
        super(1, receiver, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object activity) {
        return bind((Activity) activity);
    }

    public final ViewBinding bind(Activity activity) {
        // A null activity throws here, before the factory is reached.
        Intrinsics.checkNotNullParameter(activity, "p0");
        return ((ViewBindingFactory) this.receiver).bind(activity);
    }
}
