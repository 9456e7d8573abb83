/*
 * Click handler for the resend button that throttles repeat taps and asks the view model to send a
 * new code. The first sendOtp argument comes from whether the last send result holds a phone
 * number.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import android.view.View;

import com.dorviria.mobile.domain.data.model.member.biometric.SendAuthOtpResult;

import app.util.StringExt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResendClickListener implements View.OnClickListener {
    public final Ref.LongRef $lastClickTime;
    public final long $intervalMillis;
    public final OtpFragment $fragment;

    public ResendClickListener(Ref.LongRef lastClickTime, long intervalMillis, OtpFragment fragment) {
        this.$lastClickTime = lastClickTime;
        this.$intervalMillis = intervalMillis;
        this.$fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The check is strictly greater than: with 700 ms, a click exactly 700 ms after the last
        // accepted one is ignored and one at 701 ms passes.
        if (currentTimeMillis - $lastClickTime.element > $intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            SendAuthOtpResult.Data currentResult = (SendAuthOtpResult.Data) OtpFragment.access$getOtpViewModel(this.$fragment).getSendOtpResultLiveData().getValue();
            // When there is no previous result, null is passed to isPhoneNumber in place of a
            // phone number.
            boolean isSmsType10 = StringExt.isPhoneNumber(currentResult != null ? currentResult.getPhoneNumber() : null);
            OtpFragment.access$getOtpViewModel(this.$fragment).sendOtp(isSmsType10, false);
            // The timestamp is updated only for accepted clicks, so ignored taps do not extend the
            // wait.
            this.$lastClickTime.element = currentTimeMillis;
        }
    }
}
