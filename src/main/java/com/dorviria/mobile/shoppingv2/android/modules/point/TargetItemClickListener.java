/*
 * Runs when a row in the multi-target sheet is picked. It replaces the bottom button's listener
 * with one that confirms the target at the picked position. Each pick overwrites the previous one:
 * picking row 2 and then row 0 makes the confirm button transfer to targets.get(0).
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.DialogInterface;

import com.dorviria.ui.bottomsheet.ImageRadioBottomSheetV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TargetItemClickListener extends Lambda implements Function2 {
    public final ImageRadioBottomSheetV2.Param param;
    public final PointTransferInputFragment fragment;
    public final List targets;

    public TargetItemClickListener(ImageRadioBottomSheetV2.Param param, PointTransferInputFragment pointTransferInputFragment, List list) {
        super(2);
        this.param = param;
        this.fragment = pointTransferInputFragment;
        this.targets = list;
    }

    // Binds the sheet's bottom button to the target at the selected position.
    public final void onItemSelected(DialogInterface dialog, int i) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        // The button is fetched at click time, so the sheet must already hold its bottom button by
        // then. Nothing is transferred until that button is pressed.
        this.param.getBottomButton().setListener(new TargetConfirmListener(this.fragment, this.targets, i));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The argument order here is dialog then position, the reverse of the saved-target row
        // listeners.
        onItemSelected((DialogInterface) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
