package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import bb0.a_2;

import cb0.q_2;
import cb0.r_2;

/**
 * Returns the activity's default factory, to go with the activity-scoped store. requireActivity
 * throws while the fragment is detached.
 */
public final class ActivityViewModelFactoryGetter extends r_2 implements a_2 {
	public final Fragment fragment;

	public ActivityViewModelFactoryGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
		q_2.g(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}
}
