/*
 * On click, sends the typed password to the view model's confirmTransfer, using the same
 * time-based click throttle as the other buttons on this screen.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConfirmClickListener implements View.OnClickListener {

    public final Ref.LongRef lastClickTime;

    public final long interval;

    public final PointTransferConfirmFragment fragment;

    public ConfirmClickListener(Ref.LongRef lastClickTime, long interval, PointTransferConfirmFragment fragment) {
        this.lastClickTime = lastClickTime;
        this.interval = interval;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime.element > this.interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The text is read when the click is accepted, so the latest typed value is sent. No
            // emptiness check happens here, because the button's enabled state comes from
            // updatePasswordState in the fragment.
            String obj = PointTransferConfirmFragment.bindingOf(this.fragment).etPassword.getText().toString();
            PointTransferConfirmFragment.viewModelOf(this.fragment).confirmTransfer(obj);
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
