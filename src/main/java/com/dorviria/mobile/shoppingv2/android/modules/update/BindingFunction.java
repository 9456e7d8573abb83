/*
 * A function reference to ViewBindingFactory.bind on the factory passed in, letting the binding
 * delegate turn an Activity into its ViewBinding through a plain Function1.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import app.ui2.ViewBindingFactory;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object obj) {
        super(1, obj, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    /**
     * The receiver kept by the superclass is the factory given to the constructor; invoke casts
     * its argument to Activity before forwarding here.
     */
    public final ViewBinding bind(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        return ((ViewBindingFactory) this.receiver).bind(activity);
    }

    @Override
    public Object invoke(Object o) {
        return bind((Activity) o);
    }
}
