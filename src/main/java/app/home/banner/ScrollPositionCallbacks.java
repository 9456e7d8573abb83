/*
 * EndlessScrollListener callbacks installed by CardListViewHolder.resetScrollListener. onLoadMore
 * calls the holder's loadMoreListener and the other two events do nothing, the same as in
 * LoadMoreCallbacks.
 */
package app.home.banner;

import androidx.recyclerview.widget.RecyclerView;

import scroll.EndlessScrollListener;

public final class ScrollPositionCallbacks implements EndlessScrollListener.Callback {
    public final CardListViewHolder holder;

    public ScrollPositionCallbacks(CardListViewHolder cardListViewHolder) {
        this.holder = cardListViewHolder;
    }

    @Override
    public void onLoadMore() {
        holder.getLoadMoreListener().invoke();
    }

    @Override
    public void onScrolledToTop() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int position) {
    }
}
