/*
 * Provides the header row above recent searches, whose delete icon reports a clear-all tap to the
 * listener. createViewHolder passes the adapter's listener into each holder, and bind only wires
 * the clear-all click, since nothing from the RecentSearchHeaderItem reaches the view. Both diff
 * checks return true for any pair, so any two header models count as the same, unchanged row.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchRecordHeaderBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchHeaderAdapter extends ViewBinder<RecentSearchHeaderItem, RecentSearchHeaderViewHolder> {
    public final RecentSearchListener listener;

    public RecentSearchHeaderAdapter(RecentSearchListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.listener = eventListener;
    }

    @Override
    public int getViewType() {
        // The layout resource id serves as this binder's view type.
        return R.layout.item_search_record_header_holder;
    }

    @Override
    public RecentSearchHeaderViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the parent's layout params but without attaching; the RecyclerView
        // attaches the view later.
        SearchRecordHeaderBinding inflate = SearchRecordHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new RecentSearchHeaderViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(RecentSearchHeaderItem oldItem, RecentSearchHeaderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecentSearchHeaderItem oldItem, RecentSearchHeaderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bind(RecentSearchHeaderViewHolder holder, RecentSearchHeaderItem model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        // Rewires the click on every bind, which also gives the holder a fresh throttle stamp.
        holder.bindClearAll();
    }
}
