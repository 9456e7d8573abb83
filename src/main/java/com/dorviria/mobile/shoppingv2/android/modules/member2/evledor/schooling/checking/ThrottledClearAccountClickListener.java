/*
 * Clears the payment account field on a click, at most once per interval. The fragment's account
 * TextWatcher then passes the empty text on to the view model.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous handled click within the interval.
public final class ThrottledClearAccountClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long intervalMillis;
  public final SchoolingCheckFragment fragment;

  public ThrottledClearAccountClickListener(Ref.LongRef lastClick, long intervalMillis, SchoolingCheckFragment fragment) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    // Times are wall-clock milliseconds. With the fragment's 700 ms interval, a click at 1000 ms
    // after one handled at 500 ms is dropped, and lastClick moves only when a click is handled.
    if (now - this.lastClick.element > this.intervalMillis) {
      this.fragment.getBinding().layoutSchoolingColumn.paymentAccountInput.setText("");
      this.lastClick.element = now;
    }
  }
}
