package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.recyclerview.widget.RecyclerView;

import scroll.EndlessScrollListener;

/**
 * Only onLoadMore acts, asking the fragment's view model for the next page. Top-reached and
 * scroll-state events are ignored on purpose.
 */
public final class PaginationCallback implements EndlessScrollListener.Callback {
    public final PointHistoryFragment fragment;

    public PaginationCallback(PointHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolledToTop() {
    }

    @Override
    public void onLoadMore() {
        PointHistoryFragment.access$getViewModelOf(fragment).loadNextPage();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }
}
