package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a list is scrolled down to within visibleThreshold items of its
 * end, at most once per list size (a page that adds no items is not asked for again until the
 * size changes). It also reports reaching the top and every scroll-state change.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface Callback {
        void onLoadMore();

        void onScrolledToTop();

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    private final Callback callback;
    private final int visibleThreshold;
    private int requestedAtItemCount = -1;

    public EndlessScrollListener(Callback callback) {
        this(callback, 1);
    }

    public EndlessScrollListener(Callback callback, int visibleThreshold) {
        this.callback = callback;
        this.visibleThreshold = visibleThreshold;
    }

    /** Forgets the last page request, so that a new first page can ask for the next again. */
    public void reset() {
        requestedAtItemCount = -1;
    }

    /** Called on every scroll-state change before the callback is told; does nothing here. */
    public void handleScrollState(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        handleScrollState(recyclerView, newState);
        callback.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            callback.onScrolledToTop();
            return;
        }
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastVisible = lastVisibleItemPosition(layoutManager);
        if (itemCount > 0 && lastVisible >= itemCount - visibleThreshold && itemCount != requestedAtItemCount) {
            requestedAtItemCount = itemCount;
            callback.onLoadMore();
        }
    }

    private static int lastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}
