/*
 * Binds each RecentSearchItem to a recent-search row. Both of the row's actions, opening the
 * search and deleting it, go to one RecentSearchListener shared by all holders. Row identity
 * relies on RecentSearchItem equality, which compares the wrapped keyword, while the content check
 * looks only at the keyword's name, the text the row shows.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchRecordHolderBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchAdapter extends ViewBinder<RecentSearchItem, RecentSearchViewHolder> {
    /**
     * The header and more-row adapters take the same listener type, so one implementation can
     * serve all three.
     */
    public final RecentSearchListener listener;

    public RecentSearchAdapter(RecentSearchListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.listener = eventListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_search_record_holder_v2;
    }

    @Override
    public RecentSearchViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent without attaching; the RecyclerView attaches it.
        SearchRecordHolderBinding inflate = SearchRecordHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new RecentSearchViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(RecentSearchItem oldItem, RecentSearchItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(RecentSearchItem oldItem, RecentSearchItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Names are compared with null-safe equality, so two names that are both null also count
        // as unchanged.
        return Intrinsics.areEqual(oldItem.getKeyword().getName(), newItem.getKeyword().getName());
    }

    @Override
    public void bind(RecentSearchViewHolder holder, RecentSearchItem model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        holder.bindRecentSearch(model.getKeyword());
    }
}
