/*
 * Supplies the CreationExtras for a lazily created ViewModel. It asks the optional extrasProvider
 * first and falls back to the host activity's default extras when there is no provider or the
 * provider returns null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProvider;
        // When function0 is null the short-circuit skips invoke and the assignment, so extras is
        // set only on the next line.
        if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this supplier must only run while it is attached.
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
        return extras;
    }

    public CreationExtrasSupplier(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProvider = function0;
        this.fragment = fragment;
    }

    public final Function0 extrasProvider;
    public final Fragment fragment;

}
