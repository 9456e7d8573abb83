/*
 * Supplies CreationExtras for a view model lazy, preferring the optional producer's non-null
 * result and otherwise falling back to the hosting activity's default extras, not the fragment's
 * own.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtrasSupplier extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public FragmentExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // With a null producer, as CheckoutAuthLoginFragment passes, the activity default is
        // always used.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // requireActivity throws IllegalStateException if the fragment is detached when invoke
        // runs.
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
