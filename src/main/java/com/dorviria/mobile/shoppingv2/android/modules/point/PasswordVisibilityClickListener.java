/*
 * On click, asks the view model to toggle its details-expanded flag, throttled like the other
 * buttons. The confirm fragment observes that flag to switch the eye icon and the password
 * masking.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PasswordVisibilityClickListener implements View.OnClickListener {

    public final Ref.LongRef lastClickTime;

    public final long interval;

    public final PointTransferConfirmFragment fragment;

    public PasswordVisibilityClickListener(Ref.LongRef lastClickTime, long interval, PointTransferConfirmFragment fragment) {
        this.lastClickTime = lastClickTime;
        this.interval = interval;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A click no more than interval ms after the last accepted one does nothing and leaves the
        // stored time unchanged.
        if (currentTimeMillis - this.lastClickTime.element > this.interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            PointTransferConfirmFragment.viewModelOf(this.fragment).toggleDetailsExpanded();
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
