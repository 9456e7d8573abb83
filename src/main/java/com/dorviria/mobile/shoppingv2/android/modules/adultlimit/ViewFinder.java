/*
 * Looks up the view with the stored id in a given activity for the binding factory; the activity
 * creates it with R.id.layoutAdultLimit.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui2.ActivityViewKt;

public final class ViewFinder extends Lambda implements Function1 {
    public final int viewId;

    public ViewFinder(int viewId) {
        super(1);
        this.viewId = viewId;
    }

    public final View findView(Activity activity) {
        // A null activity throws before the lookup; requireView is called on every invoke, with no
        // caching here.
        Intrinsics.checkNotNullParameter(activity, "it");
        return ActivityViewKt.requireView(activity, this.viewId);
    }

    @Override
    public Object invoke(Object activity) {
        return findView((Activity) activity);
    }
}
