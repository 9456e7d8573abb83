package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows a result list's scrolling for its listener (the search result screen, which moves its
 * advance-filter bar with the list). Subclasses add their own paging and say what reset clears
 * when a new result list is shown.
 */
abstract class AdvanceTracker(private val listener: Listener) : RecyclerView.OnScrollListener() {

    interface Listener {
        /** The list moved by dx pixels along its scroll axis (the vertical scroll of a result list). */
        fun onListScrolled(recyclerView: RecyclerView?, dx: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        listener.onListScrolled(recyclerView, dy)
    }

    /** Called after a new (first-page) result list is shown. */
    abstract fun reset()
}
