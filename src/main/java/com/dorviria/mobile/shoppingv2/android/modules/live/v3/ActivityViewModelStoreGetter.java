package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import bb0.a_2;

import cb0.q_2;
import cb0.r_2;

/**
 * Returns the hosting activity's ViewModelStore, so the view model is shared across the activity.
 * requireActivity throws if the fragment is not attached.
 */
public final class ActivityViewModelStoreGetter extends r_2 implements a_2 {
	public final Fragment fragment;

	public ActivityViewModelStoreGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
		q_2.g(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}
}
