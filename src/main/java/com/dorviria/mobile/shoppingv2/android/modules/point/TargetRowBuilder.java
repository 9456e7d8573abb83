/*
 * Fills one row of the saved-target sheet. The title is the name, a single space, then the full
 * phone number. A row click goes to DeleteTargetListener, which selects and closes, and the delete
 * action goes to EditTargetListener, which removes. The row is shown checked when its index equals
 * the view model's selected index. Both listeners act on the position the sheet passes when
 * called, not on this builder's index field.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import com.dorviria.mobile.domain.data.model.point.TargetData;
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TargetRowBuilder extends Lambda implements Function1 {
    public final TargetData data;
    public final int index;
    public final PointTransferInputFragment fragment;

    public TargetRowBuilder(TargetData targetData, int i, PointTransferInputFragment pointTransferInputFragment) {
        super(1);
        this.data = targetData;
        this.index = i;
        this.fragment = pointTransferInputFragment;
    }

    public final void buildRow(DeleteStyleBottomSheet.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$addItem");
        StringBuilder title = new StringBuilder();
        String name = this.data.getName();
        // A null name becomes "", so the title then begins with the separating space.
        if (name == null) {
            name = "";
        }
        title.append(name);
        title.append(" ");
        title.append(this.data.getPhoneNo());
        item.setTitle(title.toString());
        item.setOnItemClick(new DeleteTargetListener(this.fragment));
        item.setOnDelete(new EditTargetListener(this.fragment));
        // Read while the sheet is being built, so only the selection at that moment is marked.
        // With selected index 1, only the second row is checked; if the index matches no row, none
        // is.
        item.setChecked(this.index == PointTransferInputFragment.getViewModelOf(this.fragment).getSelectedTargetIndex());
    }

    @Override
    public Object invoke(Object o) {
        buildRow((DeleteStyleBottomSheet.Item) o);
        return Unit.INSTANCE;
    }
}
