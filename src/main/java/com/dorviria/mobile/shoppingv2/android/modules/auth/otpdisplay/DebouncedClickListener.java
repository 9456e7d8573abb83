/*
 * Click listener that triggers the activity's back navigation at most once per delay window; the
 * time of the last handled click lives in a shared LongRef, so it carries over from one click to
 * the next.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {

    public final long $delayMillis;
    public final Ref.LongRef $lastClick;
    public final OtpDisplayActivity this$0;

    public DebouncedClickListener(Ref.LongRef lastClick, long delayMillis, OtpDisplayActivity activity) {
        this.$lastClick = lastClick;
        this.$delayMillis = delayMillis;
        this.this$0 = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.$lastClick.element;
        // Clicks arriving within the delay after the last handled one are ignored.
        if (elapsed > this.$delayMillis) {
            this.this$0.getOnBackPressedDispatcher().onBackPressed();
            // The timestamp moves only when a click is handled. With a 700 ms delay and a click
            // handled at 1000, a click at 1500 (500 elapsed) is ignored and 1000 stays, while a
            // click at 1800 (800 elapsed) goes through.
            this.$lastClick.element = currentTimeMillis;
        }
    }
}
