/*
 * Wraps a ViewBindingFactory as a one-argument Kotlin function reference: invoke casts its
 * argument to Activity, and bindActivity passes it to the factory's bind.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewBindingFactory;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object obj) {
        super(1, obj, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return bindActivity((Activity) obj);
    }

    public final ViewBinding bindActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // The factory is the reference's receiver, set in the constructor. A null activity throws
        // before bind runs.
        return ((ViewBindingFactory) this.receiver).bind(activity);
    }
}
