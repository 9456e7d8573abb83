/*
 * Click listener that navigates to the recording destination at most once per throttle window. It
 * keeps the last handled click time in a mutable LongRef supplied by the caller.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Ref;

/**
 * Ignores clicks that come within throttleMillis of the last handled one.
 */
public final class ClickThrottleListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long throttleMillis;

    public ClickThrottleListener(Ref.LongRef lastClickTime, long throttleMillis) {
        this.lastClickTime = lastClickTime;
        this.throttleMillis = throttleMillis;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strictly greater. With a 700 ms window and a last handled click at
        // 1000, a click at 1700 is ignored and a click at 1701 navigates. A new LongRef holds 0,
        // so the first click always passes.
        if (currentTimeMillis - this.lastClickTime.element > this.throttleMillis) {
            Navigation.findNavController(view).navigate(RecyclingNavigation.Companion.getRecordingAction());
            // The time is stored only after navigate returns. Ignored clicks therefore never
            // extend the window, and a navigate call that throws leaves the timestamp unchanged.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
