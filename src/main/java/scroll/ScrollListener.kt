package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * A goods list's scroll watcher: each scroll step goes to its callback, with the list's vertical delta, and the
 * callback refreshes its position hint. [reset] starts again from the top of a new list.
 */
class ScrollListener(private val callback: Callback) : RecyclerView.OnScrollListener() {

    interface Callback {
        fun updateGridPosition()
        fun onScrolled(recyclerView: RecyclerView?, dy: Int)
    }

    /** The distance scrolled since the list's top (or the last [reset]). */
    var scrolledY = 0
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolledY += dy
        callback.onScrolled(recyclerView, dy)
        callback.updateGridPosition()
    }

    fun reset() {
        scrolledY = 0
    }
}
