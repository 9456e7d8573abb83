/*
 * Click handler for the send-SMS option that calls sendOtp(true, false), at most once per
 * interval.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the last accepted one within the interval.
public final class ThrottledClickListener implements View.OnClickListener {
    public final Ref.LongRef $lastClickTime;
    public final long $intervalMillis;
    public final OtpFragment $fragment;

    public ThrottledClickListener(Ref.LongRef lastClickTime, long intervalMillis, OtpFragment fragment) {
        this.$lastClickTime = lastClickTime;
        this.$intervalMillis = intervalMillis;
        this.$fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The LongRef starts at 0, so the first click always passes; after that, a click needs
        // more than the interval since the last accepted one.
        if (currentTimeMillis - $lastClickTime.element > $intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Unlike ResendClickListener, the first argument here is fixed rather than read from
            // the last send result.
            OtpFragment.access$getOtpViewModel(this.$fragment).sendOtp(true, false);
            this.$lastClickTime.element = currentTimeMillis;
        }
    }
}
