/*
 * Supplies the more row in the recent-search list, which reports taps through
 * RecentSearchListener.onMoreClicked. Every holder gets the listener passed to the constructor,
 * and bind just rewires the click, since no RecentSearchMoreItem data is shown. Both diff checks
 * return true for any pair, so any two more-row models are treated as the same, unchanged row.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchRecordMoreBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchMoreAdapter extends ViewBinder<RecentSearchMoreItem, RecentSearchMoreViewHolder> {
    public final RecentSearchListener listener;

    public RecentSearchMoreAdapter(RecentSearchListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.listener = eventListener;
    }

    @Override
    public int getViewType() {
        // Layout resource id used as the view type for this binder.
        return R.layout.item_search_record_more_holder;
    }

    @Override
    public RecentSearchMoreViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent's layout params but not attached; the RecyclerView does the
        // attaching.
        SearchRecordMoreBinding inflate = SearchRecordMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new RecentSearchMoreViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(RecentSearchMoreItem oldItem, RecentSearchMoreItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecentSearchMoreItem oldItem, RecentSearchMoreItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bind(RecentSearchMoreViewHolder holder, RecentSearchMoreItem model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        // A fresh click listener on each bind also resets the tap throttle.
        holder.bindMore();
    }
}
