/*
 * Drops repeat taps that come too soon. A tap runs the listener's bottom action only when more
 * than the interval has passed since the last accepted tap, whose time is kept in a LongRef.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import settings.PairAccessors;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Time of the last accepted tap in epoch milliseconds. A fresh LongRef holds 0, so the first
     * tap always passes.
     */
    public final Ref.LongRef $naviBottomTime;
    public final long $intervalMillis;
    public final PairAccessors $listener;

    public DebouncedClickListener(Ref.LongRef longRef, long j, PairAccessors pairAccessors) {
        this.$naviBottomTime = longRef;
        this.$intervalMillis = j;
        this.$listener = pairAccessors;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks arriving within the interval after the last accepted one are ignored.
        if (currentTimeMillis - this.$naviBottomTime.element > this.$intervalMillis) {
            PairAccessors pairAccessors = this.$listener;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            pairAccessors.getBottom().invoke();
            // The time is stored only when a tap is accepted, so ignored taps don't extend the
            // window. With 700 ms, taps at 0, 500 and 701 run, are ignored and run.
            this.$naviBottomTime.element = currentTimeMillis;
        }
    }
}
