/*
 * Supplies CreationExtras for a fragment's view model lazy. A caller-supplied producer's result
 * wins, and the host activity's default extras are the fallback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasGetter(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        CreationExtras extras;
        // Both a null producer and a producer that returns null fall through to the activity.
        // PointTransferCompleteFragment passes null, so it gets the activity's extras.
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws IllegalStateException if the fragment has no activity when this
        // is first invoked.
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
