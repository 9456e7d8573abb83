/*
 * Wraps a ViewBindingFactory as a one-argument function for the activity's binding delegate:
 * invoke casts its argument to an Activity and forwards it to the factory's bind, returning the
 * resulting ViewBinding.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui2.ViewBindingFactory;

public final class BindingBinder extends FunctionReferenceImpl implements Function1 {
    public BindingBinder(Object receiver) {
        super(1, receiver, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object activity) {
        return bind((Activity) activity);
    }

    public final ViewBinding bind(Activity activity) {
        // The receiver must be the ViewBindingFactory passed to the constructor; any other
        // receiver fails this cast with a ClassCastException.
        return ((ViewBindingFactory) this.receiver).bind(activity);
    }
}
