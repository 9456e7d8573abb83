/*
 * Gives a fragment's view model lookup the host activity's ViewModelStore, so the instance
 * outlives the fragment's view and is shared across the activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_viewModels;

    @Override
    public final ViewModelStore invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        ViewModelStore viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
