/*
 * Lets ViewBindingDelegate create a fragment's binding by calling invoke, which casts the argument
 * to Fragment and hands it to the held binder.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewBindingBinder;

/**
 * Adapts ViewBindingBinder.bind into a one-argument function for ViewBindingDelegate. binder must be a
 * ViewBindingBinder, since bindFragment casts to it.
 */
public final class ViewBindingFunction extends FunctionReferenceImpl implements Function1 {
	public ViewBindingFunction(Object binder) {
		// Arity 1 and the bind signature describe the referenced method; binder becomes receiver.
		super(1, binder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
	}

	public final androidx.viewbinding.ViewBinding bindFragment(Fragment fragment) {
		// A null fragment is rejected here, before bind is called.
		Intrinsics.checkNotNullParameter(fragment, "p0");
		return ((ViewBindingBinder) this.receiver).bind(fragment);
	}

	@Override
	public Object invoke(Object fragment) {
		return bindFragment((Fragment) fragment);
	}
}
