/*
 * Empties the school id field on a click, at most once per interval. The school id TextWatcher
 * then stores the empty id and clears the saved school sequence if the id changed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous handled click within the interval.
public final class ThrottledClearSchoolIdClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long intervalMillis;
  public final SchoolingCheckFragment fragment;

  public ThrottledClearSchoolIdClickListener(Ref.LongRef lastClick, long intervalMillis, SchoolingCheckFragment fragment) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    // lastClick is updated only on handled clicks, so a burst of taps is measured from the handled
    // one that started it.
    if (now - this.lastClick.element > this.intervalMillis) {
      this.fragment.getBinding().layoutSchoolingColumn.schoolIdInput.setText("");
      this.lastClick.element = now;
    }
  }
}
