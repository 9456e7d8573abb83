/*
 * Supplies the CreationExtras used to build a view model. It first asks the optional producer, and
 * falls back to the host activity's default extras when there is no producer or the producer
 * returns null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda implements kotlin.jvm.functions.Function0 {
	public final kotlin.jvm.functions.Function0 extrasProducer;
	public final Fragment fragment;

	public ActivityCreationExtrasGetter(kotlin.jvm.functions.Function0 function0, Fragment fragment) {
		super(0);
		this.extrasProducer = function0;
		this.fragment = fragment;
	}

	@Override
	public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
		kotlin.jvm.functions.Function0 producer;
		if ((producer = this.extrasProducer) != null) {
			androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
			if (extras != null)
				return extras;
		}
		// requireActivity throws if the fragment is not attached, so invoke may only run while the
		// fragment has a host activity.
		androidx.lifecycle.viewmodel.CreationExtras extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
		return extras;
	}
}
