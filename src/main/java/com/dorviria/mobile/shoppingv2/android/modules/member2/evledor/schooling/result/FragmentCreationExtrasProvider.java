/*
 * Supplies the CreationExtras for a fragment's view model: the given producer's result when it has
 * one, otherwise the host activity's default extras.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final Fragment $this_viewModels;

    public FragmentCreationExtrasProvider(Function0<? extends CreationExtras> function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        // A null producer, or one that returns null, falls back to the activity; requireActivity
        // throws IllegalStateException if the fragment is not attached.
        return (function0 == null || (extras = function0.invoke()) == null) ? this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras() : extras;
    }
}
