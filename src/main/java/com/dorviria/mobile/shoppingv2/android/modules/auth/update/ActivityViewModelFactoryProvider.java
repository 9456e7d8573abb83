/*
 * Returns the host activity's default ViewModelProvider.Factory, so activity-scoped ViewModels
 * that the fragment requests are created the same way the activity would create them. It has to
 * run while the fragment is attached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment $this_activityViewModels;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
