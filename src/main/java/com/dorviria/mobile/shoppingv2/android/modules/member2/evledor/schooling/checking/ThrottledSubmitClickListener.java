/*
 * Handles the pay button: it records agreement in the view model and starts validation and the fee
 * query. Repeated presses within the interval are ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous handled click within the interval.
public final class ThrottledSubmitClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long intervalMillis;
  public final SchoolingCheckFragment fragment;

  public ThrottledSubmitClickListener(Ref.LongRef lastClick, long intervalMillis, SchoolingCheckFragment fragment) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    if (now - this.lastClick.element > this.intervalMillis) {
      // agreed must be set before the query, because FeeInfoObserver navigates to payment only
      // while the flag is true and clears it after each result.
      this.fragment.getViewModel().setAgreed(true);
      this.fragment.getViewModel().validateSchoolIdAndQuery();
      this.lastClick.element = now;
    }
  }
}
