/*
 * Adapts EndlessScrollListener callbacks for CardListViewHolder. Only onLoadMore does work,
 * calling the holder's loadMoreListener; the top-of-list and scroll-state events are ignored.
 */
package app.home.banner;

import androidx.recyclerview.widget.RecyclerView;

import scroll.EndlessScrollListener;

public final class LoadMoreCallbacks implements EndlessScrollListener.Callback {
    public final CardListViewHolder holder;

    public LoadMoreCallbacks(CardListViewHolder cardListViewHolder) {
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
