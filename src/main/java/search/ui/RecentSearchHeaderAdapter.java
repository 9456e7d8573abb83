package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchRecordHeaderBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header of the recent-search list. Its only action is clear-all through the delete icon.
 */
public final class RecentSearchHeaderAdapter extends ViewBinder<RecentSearchHeaderItem, RecentSearchHeaderViewHolder> {
    public final RecentSearchListener listener;

    public RecentSearchHeaderAdapter(RecentSearchListener recentSearchListener) {
        Intrinsics.checkNotNullParameter((Object) recentSearchListener, "eventListener");
        this.listener = recentSearchListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_search_record_header_holder;
    }

    @Override
    public RecentSearchHeaderViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // attachToRoot is false, so the parent supplies only layout params here.
        SearchRecordHeaderBinding inflate = SearchRecordHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        // The holder keeps the listener, because the model is never read.
        return new RecentSearchHeaderViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(RecentSearchHeaderItem recentSearchHeaderItem, RecentSearchHeaderItem recentSearchHeaderItem2) {
        Intrinsics.checkNotNullParameter((Object) recentSearchHeaderItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) recentSearchHeaderItem2, "newItem");
        // Every pair counts as the same item and the same content, since the header has no
        // per-model state.
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecentSearchHeaderItem recentSearchHeaderItem, RecentSearchHeaderItem recentSearchHeaderItem2) {
        Intrinsics.checkNotNullParameter((Object) recentSearchHeaderItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) recentSearchHeaderItem2, "newItem");
        return true;
    }

    @Override
    public void bind(RecentSearchHeaderViewHolder recentSearchHeaderViewHolder, RecentSearchHeaderItem recentSearchHeaderItem) {
        Intrinsics.checkNotNullParameter((Object) recentSearchHeaderViewHolder, "holder");
        Intrinsics.checkNotNullParameter((Object) recentSearchHeaderItem, "model");
        // Each bind attaches a new clear-all listener with a fresh debounce window.
        recentSearchHeaderViewHolder.bindClearAll();
    }
}
