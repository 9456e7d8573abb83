package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchRecordMoreBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the "more" row of the recent-search list. The model carries nothing to show.
 */
public final class RecentSearchMoreAdapter extends ViewBinder<RecentSearchMoreItem, RecentSearchMoreViewHolder> {
    public final RecentSearchListener listener;

    public RecentSearchMoreAdapter(RecentSearchListener recentSearchListener) {
        Intrinsics.checkNotNullParameter((Object) recentSearchListener, "eventListener");
        this.listener = recentSearchListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_search_record_more_holder;
    }

    @Override
    public RecentSearchMoreViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // attachToRoot is false, so the parent supplies only layout params here.
        SearchRecordMoreBinding inflate = SearchRecordMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new RecentSearchMoreViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(RecentSearchMoreItem recentSearchMoreItem, RecentSearchMoreItem recentSearchMoreItem2) {
        Intrinsics.checkNotNullParameter((Object) recentSearchMoreItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) recentSearchMoreItem2, "newItem");
        // Every pair counts as the same item and the same content.
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecentSearchMoreItem recentSearchMoreItem, RecentSearchMoreItem recentSearchMoreItem2) {
        Intrinsics.checkNotNullParameter((Object) recentSearchMoreItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) recentSearchMoreItem2, "newItem");
        return true;
    }

    @Override
    public void bind(RecentSearchMoreViewHolder recentSearchMoreViewHolder, RecentSearchMoreItem recentSearchMoreItem) {
        Intrinsics.checkNotNullParameter((Object) recentSearchMoreViewHolder, "holder");
        Intrinsics.checkNotNullParameter((Object) recentSearchMoreItem, "model");
        // Only attaches the tap listener. Each bind starts a new debounce window.
        recentSearchMoreViewHolder.bindMore();
    }
}
