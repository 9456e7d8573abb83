/*
 * Supplies the hosting activity's ViewModelStore, so view models resolved through it are activity
 * scoped despite the fragment argument.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // Looked up when invoked, so the fragment must be attached by then or requireActivity
        // throws.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
