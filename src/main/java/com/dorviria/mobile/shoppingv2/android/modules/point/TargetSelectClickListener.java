/*
 * Opens the saved-target sheet on a click, ignoring clicks within the debounce window of the last
 * accepted one. This stops a quick double tap from stacking two sheets.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TargetSelectClickListener implements View.OnClickListener {
    public final PointTransferInputFragment fragment;
    public final long debounceMillis;
    public final Ref.LongRef lastClickTime;

    public TargetSelectClickListener(Ref.LongRef longRef, long j, PointTransferInputFragment pointTransferInputFragment) {
        this.lastClickTime = longRef;
        this.debounceMillis = j;
        this.fragment = pointTransferInputFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a 700 ms window, a tap 500 ms after an accepted one does nothing, and one 701 ms
        // after it opens the sheet.
        if (currentTimeMillis - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            PointTransferInputFragment.showTargetSheetOf(this.fragment);
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
