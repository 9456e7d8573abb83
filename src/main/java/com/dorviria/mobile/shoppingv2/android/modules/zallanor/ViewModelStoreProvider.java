/*
 * Zero-argument function that returns the host activity's ViewModelStore, so view models obtained
 * through it are shared with the activity and outlive the fragment's own lifecycle.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment receiver;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.receiver = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity() throws IllegalStateException if the fragment is detached; the checks
        // below throw NullPointerException with the given text on a null result.
        ComponentActivity componentActivity = this.receiver.requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
