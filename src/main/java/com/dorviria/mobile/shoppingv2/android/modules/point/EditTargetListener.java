/*
 * Handles the delete action on a saved-target row by passing the given position to the view
 * model's removeTargetAt. The sheet is not closed, unlike on a row click, so the list stays on
 * screen after the removal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditTargetListener extends Lambda implements Function2 {
    public final PointTransferInputFragment fragment;

    public EditTargetListener(PointTransferInputFragment pointTransferInputFragment) {
        super(2);
        this.fragment = pointTransferInputFragment;
    }

    // Removes the target at the given position.
    public final void onEditClick(int i, DialogInterface dialogInterface) {
        // The dialog must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 1>");
        // The position refers to the target list the sheet was built from. The view model must
        // still hold that same list for the index to match.
        PointTransferInputFragment.getViewModelOf(this.fragment).removeTargetAt(i);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        onEditClick(((Number) o).intValue(), (DialogInterface) o2);
        return Unit.INSTANCE;
    }
}
