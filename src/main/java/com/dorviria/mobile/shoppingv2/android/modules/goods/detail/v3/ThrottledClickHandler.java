package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import cb0.g0_2;
import cb0.q_2;

/**
 * Drops clicks that come within intervalMs of the last accepted one. An accepted click only
 * records its time.
 */
public final class ThrottledClickHandler implements View.OnClickListener {
    public final g0_2 timer;
    public final long intervalMs;

    public ThrottledClickHandler(g0_2 timer2, long intervalMs) {
        this.timer = timer2;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void onClick(View listener) {
        long timestamp = System.currentTimeMillis();
        // With 700 ms, a click 500 ms after the last accepted one is dropped.
        if (timestamp - this.timer.a <= this.intervalMs) {
            return;
        }
        q_2.g(listener, "it");
        this.timer.a = timestamp;
    }
}
