/*
 * Clears the amount field on click, ignoring clicks that come too soon after the last accepted
 * one. The LongRef holds the time of that accepted click. It starts at zero, so the first click
 * passes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import databinding.FragPointTransferInputBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClearAmountClickListener implements View.OnClickListener {
    public final FragPointTransferInputBinding binding;
    public final long debounceMillis;
    public final Ref.LongRef lastClickTime;

    public ClearAmountClickListener(Ref.LongRef longRef, long j, FragPointTransferInputBinding fragPointTransferInputBinding) {
        this.lastClickTime = longRef;
        this.debounceMillis = j;
        this.binding = fragPointTransferInputBinding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict. With 700 ms and an accepted click at t=1000, clicks at 1500 or
        // 1700 are dropped and a click at 1701 passes.
        if (currentTimeMillis - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.binding.amountInput.getText().clear();
            // Updated only on an accepted click, so dropped clicks do not push the window further
            // out.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
