package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import cb0.n_2;
import cb0.q_2;

import kotlin.jvm.functions.Function1;

import app.ui2.ViewBindingFactory;

/**
 * Function wrapper that forwards an activity to ViewBindingFactory.bind.
 * ActivityViewBindingDelegate uses it to create the binding.
 */
public final class BindingFunction extends n_2 implements Function1 {
    public BindingFunction(Object receiver) {
        super(1, receiver, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object activity) {
        return bind((Activity) activity);
    }

    public final ViewBinding bind(Activity activity) {
        q_2.h(activity, "p0");
        return ((ViewBindingFactory) this.b).bind(activity);
    }
}
