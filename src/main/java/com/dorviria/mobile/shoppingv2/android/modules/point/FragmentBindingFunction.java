/*
 * Wraps ViewBindingBinder.bind as a one-argument Kotlin function so a delegate can turn a Fragment
 * into its ViewBinding. Every call is made on the binder given to the constructor.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class FragmentBindingFunction extends FunctionReferenceImpl implements Function1 {

	public FragmentBindingFunction(Object obj) {
		super(1, obj, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
	}

	public final ViewBinding bindFragment(Fragment fragment) {

		// A null fragment throws here before bind is reached.
		Intrinsics.checkNotNullParameter(fragment, "p0");

		return ((ViewBindingBinder) receiver).bind(fragment);
	}

	@Override
	public Object invoke(Object obj) {

		return bindFragment((Fragment) obj);
	}
}
