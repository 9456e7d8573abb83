/*
 * Handles a click on a row in the saved-target sheet. It passes the position it receives to the
 * view model's selectTargetAt and then closes the sheet. The position comes from the sheet's call,
 * not from the row builder.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteTargetListener extends Lambda implements Function2 {
    public final PointTransferInputFragment fragment;

    public DeleteTargetListener(PointTransferInputFragment pointTransferInputFragment) {
        super(2);
        this.fragment = pointTransferInputFragment;
    }

    // Selects the target at the clicked position and closes the sheet.
    public final void onDeleteClick(int i, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Runs before dismiss, so the selected-target observer has updated the fields by the time
        // the sheet closes.
        PointTransferInputFragment.getViewModelOf(this.fragment).selectTargetAt(i);
        dialogInterface.dismiss();
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The arguments arrive as position, then dialog. The position is boxed as a Number and
        // unboxed to an int here.
        onDeleteClick(((Number) o).intValue(), (DialogInterface) o2);
        return Unit.INSTANCE;
    }
}
