/*
 * Returns the hosting activity's ViewModelStore when invoked, which scopes any view model stored
 * through it to the activity so it outlives the fragment and is shared within that activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        Fragment fragment = this.fragment;

        // Looked up again on every call, not kept.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");

        return viewModelStore;
    }
}
