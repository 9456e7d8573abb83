/*
 * Click listener that drops taps arriving within intervalMs of the last accepted one, whose time
 * it keeps in the LongRef it was given. An accepted tap only stores its time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickHandler implements View.OnClickListener {
    public final Ref.LongRef timer;
    public final long intervalMs;

    public ThrottledClickHandler(Ref.LongRef timer2, long intervalMs) {
        this.timer = timer2;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void onClick(View listener) {
        long timestamp = System.currentTimeMillis();
        // A fresh LongRef holds 0, so the first tap passes.
        if (timestamp - this.timer.element <= this.intervalMs) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(listener, "it");
        this.timer.element = timestamp;
    }
}
