/*
 * Opens the saved-school bottom sheet on a click. Further clicks within the interval of the last
 * handled one are ignored, so quick taps open only one sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous handled click within the interval.
public final class ThrottledOpenSheetClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long intervalMillis;
  public final SchoolingCheckFragment fragment;

  public ThrottledOpenSheetClickListener(Ref.LongRef lastClick, long intervalMillis, SchoolingCheckFragment fragment) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    // Because lastClick starts at 0, the first click always passes: the current time far exceeds
    // the interval.
    if (now - this.lastClick.element > this.intervalMillis) {
      this.fragment.showSchoolSheet();
      this.lastClick.element = now;
    }
  }
}
