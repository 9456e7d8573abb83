package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import cb0.g0_2;
import cb0.q_2;

/**
 * Drops taps that come within intervalMs of the last accepted one. An accepted tap only records
 * its time.
 */
final public class ThrottledTapHandler implements View.OnClickListener {
    final public g0_2 timer;
    final public long intervalMs;

    public ThrottledTapHandler(g0_2 timer2, long intervalMs) {
        this.timer = timer2;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void onClick(View view) {
        long timestamp = System.currentTimeMillis();
        // With 700 ms, a tap exactly 700 ms later is still dropped.
        if (timestamp - this.timer.a <= this.intervalMs) {
            return;
        }
        q_2.g(view, "it");
        this.timer.a = timestamp;
    }
}
