package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import bb0.l_2;

import cb0.n_2;
import cb0.q_2;

import app.ui2.ViewBindingFactory;

public final class BindingFunction extends n_2 implements l_2 {
    public BindingFunction(Object obj) {
        super(1, obj, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return bindActivity((Activity) obj);
    }

    /**
     * Calls bind on the ViewBindingFactory given at construction. Any other receiver type fails
     * the cast on first use.
     */
    public final ViewBinding bindActivity(Activity activity) {
        q_2.h(activity, "p0");
        return ((ViewBindingFactory) this.b).bind(activity);
    }
}
