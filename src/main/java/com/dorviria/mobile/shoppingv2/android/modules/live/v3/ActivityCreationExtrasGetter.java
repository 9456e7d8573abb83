package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;

import cb0.q_2;
import cb0.r_2;

public final class ActivityCreationExtrasGetter extends r_2 implements bb0.a_2 {
	public final bb0.a_2 extrasProducer;
	public final Fragment fragment;

	public ActivityCreationExtrasGetter(bb0.a_2 function0, Fragment fragment) {
		super(0);
		this.extrasProducer = function0;
		this.fragment = fragment;
	}

	@Override
	public final c5.a_2 invoke() {
		bb0.a_2 producer;
		// Extras from extrasProducer are used only when it is set and returns non-null.
		// LiveStreamingPipFragment passes null, so there the activity's default extras are always
		// used.
		if ((producer = this.extrasProducer) != null) {
			c5.a_2 extras = (c5.a_2) producer.invoke();
			if (extras != null)
				return extras;
		}
		c5.a_2 extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
		q_2.g(extras, "requireActivity().defaultViewModelCreationExtras");
		return extras;
	}
}
