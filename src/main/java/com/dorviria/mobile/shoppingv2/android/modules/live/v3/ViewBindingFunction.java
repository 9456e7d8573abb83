package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;

import bb0.l_2;

import cb0.n_2;
import cb0.q_2;

import app.ui2.ViewBindingBinder;

/**
 * Adapts ViewBindingBinder.bind into a one-argument function for ViewBindingDelegate. p1 must be a
 * ViewBindingBinder, since bindFragment casts to it.
 */
public final class ViewBindingFunction extends n_2 implements l_2 {
	public ViewBindingFunction(Object p1) {
		super(1, p1, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
	}

	public final w5.a_2 bindFragment(Fragment fragment) {
		q_2.h(fragment, "p0");
		return ((ViewBindingBinder) this.b).bind(fragment);
	}

	@Override
	public Object invoke(Object p1) {
		return bindFragment((Fragment) p1);
	}
}
