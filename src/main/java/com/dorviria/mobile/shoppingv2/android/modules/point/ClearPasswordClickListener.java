/*
 * Clears the password field on click, but ignores clicks that come too soon after the last click
 * that took effect.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import com.dorviria.mobile.shoppingv2.android.databinding.FragPointTransferConfirmBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClearPasswordClickListener implements View.OnClickListener {

    public final Ref.LongRef lastClickTime;

    public final long interval;

    public final FragPointTransferConfirmBinding binding;

    public ClearPasswordClickListener(Ref.LongRef lastClickTime, long interval, FragPointTransferConfirmBinding binding) {
        this.lastClickTime = lastClickTime;
        this.interval = interval;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must be strictly longer than interval, and the time is stored only when the
        // action runs. With interval 700 and a last run at 1000, a click at 1500 is ignored and
        // leaves the time at 1000, while a click at 1701 runs.
        if (currentTimeMillis - this.lastClickTime.element > this.interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.binding.etPassword.getText().clear();
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
