/*
 * Each call returns the host activity's ViewModelStore. A view model looked up through it is
 * therefore scoped to the activity and outlives this fragment, not to the fragment itself.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
	public final Fragment fragment;

	public ActivityViewModelStoreGetter(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}
}
