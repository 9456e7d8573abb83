/*
 * Each call returns the host activity's default view model factory, so view models built through
 * this getter use the activity's factory and not the fragment's own.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
	public final Fragment fragment;

	public ActivityViewModelFactoryGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		// Throws through requireActivity if the fragment is detached.
		ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}
}
