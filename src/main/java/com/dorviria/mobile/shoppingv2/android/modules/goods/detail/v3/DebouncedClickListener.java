/*
 * Closes the 3D viewer activity when its view is clicked, but only if more than the given interval
 * has passed since the last accepted click, so quick repeated taps trigger a single finish.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Mutable holder owned by the caller, so the last accepted time persists across clicks; a new
     * holder starts at 0, so the first click always passes.
     */
    public final LongRef lastClickTime;
    public final long intervalMillis;
    public final Goods3DViewerActivity activity;

    public DebouncedClickListener(LongRef lastClickTime, long intervalMillis, Goods3DViewerActivity activity) {
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // The comparison is strict: with 700 ms and a last accept at 1000, a click at 1700 is
        // ignored and one at 1701 is accepted.
        if (now - this.lastClickTime.element > intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.activity.finish();
            // Updated only on accepted clicks, so ignored taps never extend the waiting window.
            this.lastClickTime.element = now;
        }
    }
}
