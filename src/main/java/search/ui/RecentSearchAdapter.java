package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchRecordHolderBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one recent-search row per RecentSearchItem. Row taps and delete-icon taps both go to the
 * listener.
 */
public final class RecentSearchAdapter extends ViewBinder<RecentSearchItem, RecentSearchViewHolder> {
    public final RecentSearchListener listener;

    public RecentSearchAdapter(RecentSearchListener recentSearchListener) {
        Intrinsics.checkNotNullParameter((Object) recentSearchListener, "eventListener");
        this.listener = recentSearchListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_search_record_holder_v2;
    }

    @Override
    public RecentSearchViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // attachToRoot is false, so the parent supplies only layout params here.
        SearchRecordHolderBinding inflate = SearchRecordHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new RecentSearchViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(RecentSearchItem recentSearchItem, RecentSearchItem recentSearchItem2) {
        Intrinsics.checkNotNullParameter((Object) recentSearchItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) recentSearchItem2, "newItem");
        // Identity is RecentSearchItem equality, which comes down to KeywordResult equality.
        return Intrinsics.areEqual((Object) recentSearchItem, (Object) recentSearchItem2);
    }

    @Override
    public boolean areContentsTheSame(RecentSearchItem recentSearchItem, RecentSearchItem recentSearchItem2) {
        Intrinsics.checkNotNullParameter((Object) recentSearchItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object) recentSearchItem2, "newItem");
        // Content compares only the keyword name, the one field the row displays.
        return Intrinsics.areEqual((Object) recentSearchItem.getKeyword().getName(), (Object) recentSearchItem2.getKeyword().getName());
    }

    @Override
    public void bind(RecentSearchViewHolder recentSearchViewHolder, RecentSearchItem recentSearchItem) {
        Intrinsics.checkNotNullParameter((Object) recentSearchViewHolder, "holder");
        Intrinsics.checkNotNullParameter((Object) recentSearchItem, "model");
        // A rebind resets both debounce windows for this holder.
        recentSearchViewHolder.bindRecentSearch(recentSearchItem.getKeyword());
    }
}
