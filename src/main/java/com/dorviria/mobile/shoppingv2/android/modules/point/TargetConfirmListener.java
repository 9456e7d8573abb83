/*
 * Runs when the multi-target sheet's bottom button is pressed after a row was picked. It reads the
 * amount field with commas removed, asks the view model to transfer to the target at the stored
 * position, then closes the sheet. The position must be valid for the list the sheet was built
 * from, otherwise get throws.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.DialogInterface;

import com.dorviria.mobile.domain.data.model.point.TargetData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TargetConfirmListener extends Lambda implements Function1 {
    public final PointTransferInputFragment fragment;
    public final List targets;
    public final int index;

    public TargetConfirmListener(PointTransferInputFragment pointTransferInputFragment, List list, int i) {
        super(1);
        this.fragment = pointTransferInputFragment;
        this.targets = list;
        this.index = i;
    }

    public final void onTargetConfirmed(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Read at press time, so an edit made while the sheet is open is used; "2,500" is sent as
        // "2500".
        String amount = StringsKt.replace(PointTransferInputFragment.getBindingOf(this.fragment).amountInput.getText().toString(), ",", "", false);
        PointTransferInputFragment.getViewModelOf(this.fragment).transferToTarget((TargetData) this.targets.get(this.index), amount);
        // Closes the sheet only after the transfer request is made.
        it.dismiss();
    }

    @Override
    public Object invoke(Object o) {
        onTargetConfirmed((DialogInterface) o);
        return Unit.INSTANCE;
    }
}
