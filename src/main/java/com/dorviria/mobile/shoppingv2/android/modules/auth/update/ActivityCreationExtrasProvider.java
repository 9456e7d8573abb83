/*
 * Supplies CreationExtras for a ViewModel scoped to the fragment's host activity. It uses the
 * producer's extras when a producer is given and returns non-null; otherwise it uses the
 * activity's default extras. Because it calls requireActivity, it has to run while the fragment is
 * attached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.$extrasProducer;
        return (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) ? this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras() : extras;
    }
}
