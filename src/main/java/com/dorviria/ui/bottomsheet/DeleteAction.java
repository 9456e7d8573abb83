/*
 * Handles a delete click on one row of the sheet, either removing that row from the sheet's list
 * and notifying the adapter or calling sheet.cancel(), and then reporting the index to the item's
 * onDelete.
 */
package com.dorviria.ui.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteAction extends Lambda implements Function1 {
    public final DeleteStyleBottomSheet.Item item;
    public final Adapter adapter;
    public final DeleteStyleBottomSheet sheet;

    // Removing the last item closes the sheet instead of emptying the list.
    public final void removeAt(int index) {
        if (DeleteStyleBottomSheet.paramOf(sheet).getItems().size() == 1) {
            sheet.cancel();
        } else {
            DeleteStyleBottomSheet.paramOf(sheet).getItems().remove(index);
            adapter.notifyItemRemoved(index);
        }
        // Runs in both branches, after the list change; for example, deleting index 1 of three
        // rows leaves two, notifies removal at 1, then calls onDelete(1, sheet).
        item.getOnDelete().invoke(index, sheet);
    }

    @Override
    public Object invoke(Object o) {
        removeAt(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public DeleteAction(DeleteStyleBottomSheet sheet, Adapter adapter, DeleteStyleBottomSheet.Item item) {
        super(1);
        this.sheet = sheet;
        this.adapter = adapter;
        this.item = item;
    }
}
