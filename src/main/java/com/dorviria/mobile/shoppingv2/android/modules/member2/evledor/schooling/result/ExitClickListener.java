/*
 * Debounces taps on the confirm button and finishes the host activity for each accepted tap. It
 * uses the same last-accepted-tap rule as the detail listener, but with its own Ref.LongRef.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ExitClickListener implements View.OnClickListener {
    public final long $debounceTime;
    public final Ref.LongRef $lastClickTime;
    public final SchoolingResultFragment $this_setupListenerSafely;

    public ExitClickListener(Ref.LongRef longRef, long debounceTime, SchoolingResultFragment schoolingResultFragment) {
        this.$lastClickTime = longRef;
        this.$debounceTime = debounceTime;
        this.$this_setupListenerSafely = schoolingResultFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks arriving within the debounce window of the last handled one
        long currentTimeMillis = System.currentTimeMillis();
        // With a 700 ms window and a tap accepted at 1000, a tap at 1700 gives 700, which is not
        // above the window, so it is ignored; a tap at 1701 is accepted.
        if (currentTimeMillis - this.$lastClickTime.element > this.$debounceTime) {
            Activity activity = this.$this_setupListenerSafely.getActivity();
            if (activity != null) {
                activity.finish();
            }
            this.$lastClickTime.element = currentTimeMillis;
        }
    }
}
