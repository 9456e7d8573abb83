package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The search result list's scroll tracker: besides moving the advance-filter bar with the list, it asks its callback
 * for the next page when the list is scrolled down to its last item, once for each list size. [reset] forgets the
 * last request when a new first page is shown.
 */
class LoadMoreScrollListener(private val callback: Callback) : AdvanceTracker(callback) {

    interface Callback : AdvanceTracker.Listener {
        fun onLoadMore()
    }

    private var requestedAtItemCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = manager.itemCount
        if (itemCount > 0 && itemCount != requestedAtItemCount && manager.findLastVisibleItemPosition() >= itemCount - 1) {
            requestedAtItemCount = itemCount
            callback.onLoadMore()
        }
    }

    override fun reset() {
        requestedAtItemCount = -1
    }
}
