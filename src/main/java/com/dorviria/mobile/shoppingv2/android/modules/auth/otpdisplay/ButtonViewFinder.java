/*
 * A one-argument function that returns the view with the stored id from a given activity through
 * requireView; OtpDisplayActivity hands one built with R.id.root to ViewBindingFactory.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui2.ActivityViewKt;

public final class ButtonViewFinder extends Lambda implements Function1 {

    public final int $id;

    public ButtonViewFinder(int id) {
        super(1);
        this.$id = id;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Activity) obj);
    }

    public final View invoke(Activity activity) {
        return ActivityViewKt.requireView(activity, this.$id);
    }
}
