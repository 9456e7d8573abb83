/*
 * Returns the hosting activity's default ViewModelProvider.Factory when invoked, so view models
 * fetched through it are built by the activity's factory, not the fragment's.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {

   public final Fragment fragment;

   public ActivityViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      Fragment fragment = this.fragment;

      // requireActivity throws IllegalStateException if the fragment is not attached.
      ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();

      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");

      return factory;
   }
}
