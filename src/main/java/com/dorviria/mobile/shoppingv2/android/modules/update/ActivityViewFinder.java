/*
 * A one-argument function that, given an Activity, returns its view with the id fixed at
 * construction; the update screen uses it to locate the root for its view binding.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.ui2.ActivityViewKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewFinder extends Lambda implements Function1 {
    public final int $viewId;

    public ActivityViewFinder(int viewId) {
        super(1);
        this.$viewId = viewId;
    }

    public final View findView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        return ActivityViewKt.requireView(activity, this.$viewId);
    }

    /**
     * Casts the argument to Activity, so any other type fails with ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return findView((Activity) o);
    }
}
