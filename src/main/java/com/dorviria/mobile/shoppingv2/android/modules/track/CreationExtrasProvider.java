/*
 * Supplies the CreationExtras for building a fragment's view model. It returns what an optional
 * producer yields and otherwise falls back to the host activity's default extras, so the model is
 * created with activity-level extras.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extrasBase;
        Function0 function0 = extrasProducer;
        // A null producer and a producer that returns null both fall through to the activity
        // defaults. requireActivity throws if the fragment is not attached when this runs.
        if (function0 != null) {
            extrasBase = (CreationExtras) function0.invoke();
            if (extrasBase != null) {
                return extrasBase;
            }
        }
        extrasBase = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extrasBase, "requireActivity().defaultViewModelCreationExtras");
        return extrasBase;
    }
}
