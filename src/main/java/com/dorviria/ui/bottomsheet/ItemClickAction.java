/*
 * Forwards a row click on a delete-style sheet to the bound item's onItemClick, passing the
 * clicked index and the sheet; the item is fixed when the adapter binds the row.
 */
package com.dorviria.ui.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final DeleteStyleBottomSheet.Item item;
    public final DeleteStyleBottomSheet sheet;

    public final void dispatch(int index) {
        item.getOnItemClick().invoke(index, sheet);
    }

    @Override
    public Object invoke(Object o) {
        dispatch(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public ItemClickAction(DeleteStyleBottomSheet.Item item, DeleteStyleBottomSheet sheet) {
        super(1);
        this.item = item;
        this.sheet = sheet;
    }
}
