/*
 * Forwards taps on the fragment's complete button to its view model's onCompleteClick. It drops
 * repeat taps inside a time window, using a timestamp shared through a LongRef.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedClickListener implements View.OnClickListener {
    public final LongRef clickTime;
    public final long debounceMillis;
    public final PointTransferCompleteFragment fragment;

    public DebouncedClickListener(LongRef clickTime, long debounceMillis, PointTransferCompleteFragment fragment) {
        this.clickTime = clickTime;
        this.debounceMillis = debounceMillis;
        this.fragment = fragment;
    }

    // Ignores clicks that come within debounceMillis of the last accepted one.
    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater. With a 700 ms window and an accepted tap at 1000, a tap at
        // 1700 is dropped and one at 1701 passes. A fresh LongRef holds 0, so the first tap
        // passes.
        if (currentTime - this.clickTime.element > this.debounceMillis) {
            this.fragment.getViewModel().onCompleteClick();
            // Only accepted taps move the timestamp, so rejected taps never extend the window.
            this.clickTime.element = currentTime;
        }
    }
}
