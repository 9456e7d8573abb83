/*
 * Holds the root of the inflated hot header layout. The binding is only null-checked and not
 * stored, as no code here updates the row.
 */
package search.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchHotHeaderBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class HotHeaderViewHolder extends RecyclerView.ViewHolder {
    public HotHeaderViewHolder(SearchHotHeaderBinding2 searchHotHeaderBinding2) {
        super(searchHotHeaderBinding2.getRoot());
        Intrinsics.checkNotNullParameter((Object) searchHotHeaderBinding2, "binding");
    }
}
