/*
 * Handles a debounced tap on "next". It reads the name, phone and comma-free amount, and asks the
 * view model to transfer to a new target only when the phone passes the fragment's check. Shown
 * fields are sent as typed, apart from the amount: "1,200" is sent as "1200".
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SubmitClickListener implements View.OnClickListener {
    public final PointTransferInputFragment fragment;
    public final long debounceMillis;
    public final Ref.LongRef lastClickTime;

    public SubmitClickListener(Ref.LongRef longRef, long j, PointTransferInputFragment pointTransferInputFragment) {
        this.lastClickTime = longRef;
        this.debounceMillis = j;
        this.fragment = pointTransferInputFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            String name = PointTransferInputFragment.getBindingOf(this.fragment).etName.getText().toString();
            String phone = PointTransferInputFragment.getBindingOf(this.fragment).etPhone.getText().toString();
            String amount = StringsKt.replace(PointTransferInputFragment.getBindingOf(this.fragment).amountInput.getText().toString(), ",", "", false);
            // validatePhone returns true on an error, so the negation means "phone accepted". A
            // rejected phone shows its message and sends nothing.
            if (!PointTransferInputFragment.validatePhoneOf(this.fragment, phone)) {
                PointTransferInputFragment.getViewModelOf(this.fragment).transferToNewTarget(name, phone, amount);
            }
            // Stamped whether or not the phone was accepted, so a second tap within 700 ms is
            // ignored either way.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
