/*
 * Adapts an Intent callback into startActivityForResult on the binding detail fragment with
 * request code 8888. That fragment's onActivityResult checks for this code before reloading the
 * card list.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardChangeLauncher extends Lambda implements Function1 {
    public final BindingDetailFragment fragment;

    public CardChangeLauncher(BindingDetailFragment bindingDetailFragment) {
        super(1);
        this.fragment = bindingDetailFragment;
    }

    @Override
    public Object invoke(Object p1) {
        launchForResult((Intent) p1);
        return Unit.INSTANCE;
    }

    public final void launchForResult(Intent intent) {
        // A null Intent throws here, before any activity is started.
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.fragment.startActivityForResult(intent, 8888);
    }
}
