/*
 * Finds a view with a fixed id in an activity. MainActivity builds this with R.id.id_drawer and
 * gives it to ViewBindingFactory as the root lookup for DrawerActivityBinding.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.ActivityViewKt;

public final class FindRootViewFunction extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter(activity, "it");
        // A null activity throws before the lookup by id is made.
        return ActivityViewKt.requireView(activity, this.$drawerId);
    }
}
