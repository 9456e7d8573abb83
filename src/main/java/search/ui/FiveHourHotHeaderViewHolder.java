/*
 * Wraps the inflated header root as a RecyclerView holder; the binding is not stored because
 * nothing in this holder updates the row.
 */
package search.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchHotHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FiveHourHotHeaderViewHolder extends RecyclerView.ViewHolder {
    public FiveHourHotHeaderViewHolder(SearchHotHeaderBinding searchHotHeaderBinding) {
        super(searchHotHeaderBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) searchHotHeaderBinding, "binding");
    }
}
