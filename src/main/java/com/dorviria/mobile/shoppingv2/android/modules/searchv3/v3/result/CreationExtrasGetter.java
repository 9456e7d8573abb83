/*
 * Supplies the CreationExtras used when a fragment creates a view model. invoke asks the optional
 * producer first. If there is no producer, or it returns null, invoke falls back to the host
 * activity's default extras, so the result is never null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasGetter(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> extrasProducer = this.$extrasProducer;
        CreationExtras extras = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
        if (extras != null) {
            return extras;
        }
        // requireActivity throws when the fragment has no host, so this fallback only works once
        // the fragment is attached.
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
