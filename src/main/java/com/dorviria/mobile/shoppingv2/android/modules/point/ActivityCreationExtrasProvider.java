/*
 * Supplies the CreationExtras for a view model lookup from a fragment. It prefers an optional
 * producer and otherwise uses the hosting activity's defaults.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {

   public final Function0 extrasProducer;

   public final Fragment fragment;

   public ActivityCreationExtrasProvider(final Function0 extrasProducer, final Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 function01 = this.extrasProducer;
      CreationExtras extras;
      // A null producer and a producer that returns null both fall through to the activity extras.
      // Only a non-null result from the producer is returned as is.
      if (function01 != null) {
         extras = (CreationExtras) function01.invoke();
         if (extras != null) {
            return extras;
         }
      }
      // Fall back to the hosting activity's extras
      Fragment fragment = this.fragment;
      extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
