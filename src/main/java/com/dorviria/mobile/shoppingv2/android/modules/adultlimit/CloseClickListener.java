/*
 * Closes the warning screen when the leave button is pressed, ignoring repeat taps that arrive
 * within the debounce window.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class CloseClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final AdultLimitActivityV2 host;
    public final Ref.LongRef lastClickTime;

    public CloseClickListener(Ref.LongRef longRef, long debounceMillis, AdultLimitActivityV2 adultLimitActivityV2) {
        this.lastClickTime = longRef;
        this.debounceMillis = debounceMillis;
        this.host = adultLimitActivityV2;
    }

    @Override
    public final void onClick(View view) {
        // lastClickTime starts at 0, so the first click always passes; a click handled at t=1000
        // blocks one at 1500 (500 is not above 700) but not one at 1701.
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within debounceMillis of the last handled one are ignored.
        if (currentTimeMillis - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.host.finish();
            // The timestamp is updated only for handled clicks, so ignored taps do not extend the
            // window.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
