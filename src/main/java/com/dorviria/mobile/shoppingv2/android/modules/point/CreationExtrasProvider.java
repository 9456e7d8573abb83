/*
 * Supplies the CreationExtras for a lazily created view model. It uses the extras from the given
 * producer and falls back to the hosting activity's default extras.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;

    public final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // The fallback runs when no producer is given or when it returns null. The confirm
        // fragment passes null, so there it always takes the activity's extras. requireActivity
        // throws if the fragment is not attached at that moment.
        if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        }
        return extras;
    }
}
