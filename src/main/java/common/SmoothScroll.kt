package common

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recyclerView] smoothly to [position] and calls [onScrolled] once the scroll has settled
 * (the member centre's feature discovery steps on to the section it brought into view).
 */
fun smoothScrollTo(recyclerView: RecyclerView, position: Int, onScrolled: () -> Unit) {
    var done = false
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                rv.removeOnScrollListener(this)
                if (!done) {
                    done = true
                    onScrolled()
                }
            }
        }
    }
    recyclerView.addOnScrollListener(listener)
    recyclerView.smoothScrollToPosition(position)
    recyclerView.postOnAnimation {
        if (!done && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            recyclerView.layoutManager?.isSmoothScrolling != true
        ) {
            recyclerView.removeOnScrollListener(listener)
            done = true
            onScrolled()
        }
    }
}
