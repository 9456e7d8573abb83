/*
 * Click listener that ignores taps within intervalMs of the last accepted one. For an accepted tap
 * it only records the time in the LongRef it was given.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

final public class ThrottledTapHandler implements View.OnClickListener {
    final public Ref.LongRef timer;
    final public long intervalMs;

    public ThrottledTapHandler(Ref.LongRef timer2, long intervalMs) {
        this.timer = timer2;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void onClick(View view) {
        long timestamp = System.currentTimeMillis();
        // The gap is measured from the stored time, so a fresh LongRef holding 0 lets the first
        // tap through.
        if (timestamp - this.timer.element <= this.intervalMs) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "it");
        this.timer.element = timestamp;
    }
}
