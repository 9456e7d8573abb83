/*
 * Feeds the delete-style sheet's item list into a RecyclerView. The row count and each bound row
 * come from the sheet's param, and every bound holder gets an ItemClickAction for row clicks and a
 * DeleteAction for delete clicks, both tied to that item and sheet.
 */
package com.dorviria.ui.bottomsheet;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.ui.bottomsheet.viewholder.DeleteStyleViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class Adapter extends RecyclerView.Adapter {
    public final DeleteStyleBottomSheet sheet;

    public Adapter(DeleteStyleBottomSheet deleteStyleBottomSheet) {
        this.sheet = deleteStyleBottomSheet;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bind((DeleteStyleViewHolder) viewHolder, position);
    }

    public void bind(DeleteStyleViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is fetched at bind time and captured by both listeners, so they keep acting on
        // this item object until the row is bound again.
        DeleteStyleBottomSheet.Item item = (DeleteStyleBottomSheet.Item) DeleteStyleBottomSheet.paramOf(sheet).getItems().get(position);
        viewHolder.bind(item);
        viewHolder.setOnItemClickListener(new ItemClickAction(item, sheet));
        viewHolder.setOnDeleteClickListener(new DeleteAction(sheet, this, item));
    }

    @Override
    public DeleteStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return DeleteStyleViewHolder.companion.create(parent);
    }

    @Override
    public int getItemCount() {
        return DeleteStyleBottomSheet.paramOf(sheet).getItems().size();
    }
}
