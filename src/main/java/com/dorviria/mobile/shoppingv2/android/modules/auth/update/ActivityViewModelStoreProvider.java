/*
 * Returns the host activity's ViewModelStore, so a ViewModel stored there is shared with the
 * activity and with other fragments that use the same store, rather than being tied to this
 * fragment. It has to run while the fragment is attached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
