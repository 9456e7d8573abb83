/*
 * Clears the payment amount field on a click, at most once per interval. The amount TextWatcher
 * then sees the empty text and stores it when it differs from the current amount.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous handled click within the interval.
public final class ThrottledClearAmountClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long intervalMillis;
  public final SchoolingCheckFragment fragment;

  public ThrottledClearAmountClickListener(Ref.LongRef lastClick, long intervalMillis, SchoolingCheckFragment fragment) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    // A click is handled only when strictly more than intervalMillis has passed, so a click
    // exactly 700 ms after the last handled one is still dropped.
    if (now - this.lastClick.element > this.intervalMillis) {
      this.fragment.getBinding().layoutSchoolingColumn.paymentAmountInput.setText("");
      this.lastClick.element = now;
    }
  }
}
