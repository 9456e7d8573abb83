package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.app.Activity;
import android.view.View;

import bb0.l_2;

import cb0.q_2;
import cb0.r_2;

import app.ui2.ActivityViewKt;

/**
 * Returns the view with $drawerId from the activity. MainActivity passes id_drawer, so the binding
 * is rooted at that view.
 */
public final class FindRootViewFunction extends r_2 implements l_2 {
    public final int $drawerId;

    public FindRootViewFunction(int drawerId) {
        super(1);
        this.$drawerId = drawerId;
    }

    @Override
    public Object invoke(Object obj) {
        return findRootView((Activity) obj);
    }

    public final View findRootView(Activity activity) {
        q_2.h(activity, "it");
        return ActivityViewKt.requireView(activity, this.$drawerId);
    }
}
