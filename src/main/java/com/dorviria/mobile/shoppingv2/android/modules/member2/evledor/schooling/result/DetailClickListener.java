/*
 * Debounces taps on the download-detail button; each accepted tap asks the fragment's view model
 * to query the payment result. The time of the last accepted tap sits in a Ref.LongRef passed in
 * by the caller, which starts at 0, so the first tap passes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.result;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class DetailClickListener implements View.OnClickListener {
    public final long $debounceTime;
    public final Ref.LongRef $lastClickTime;
    public final SchoolingResultFragment $this_setupListenerSafely;

    public DetailClickListener(Ref.LongRef longRef, long debounceTime, SchoolingResultFragment schoolingResultFragment) {
        this.$lastClickTime = longRef;
        this.$debounceTime = debounceTime;
        this.$this_setupListenerSafely = schoolingResultFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks arriving within the debounce window of the last handled one
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.$lastClickTime.element > this.$debounceTime) {
            SchoolingResultFragment.access$getViewModel(this.$this_setupListenerSafely).queryPaymentResult();
            // Only accepted taps move the window; an ignored tap leaves the stored time as it was.
            this.$lastClickTime.element = currentTimeMillis;
        }
    }
}
