/*
 * Supplies CreationExtras for building the view model. The given producer's result wins when the
 * producer exists and returns non-null. Otherwise the hosting activity's default extras are used.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
  public final Function0 extrasProducer;
  public final Fragment fragment;

  public DefaultCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.fragment = fragment;
  }

  @Override
  public final CreationExtras invoke() {
    Function0 producer = this.extrasProducer;
    CreationExtras extras;
    if (producer != null) {
      extras = (CreationExtras) producer.invoke();
      if (extras != null) {
        return extras;
      }
    }

    // requireActivity throws when the fragment is not attached, so this must run only while it is.
    extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    return extras;
  }
}
