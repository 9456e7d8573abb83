/*
 * Tracks which item of a RecyclerView list counts as current, judged by how much of the first
 * visible item's width is on screen. While the view tree's lifecycle owner is resumed, it checks
 * once on start and again on every scroll event. Each check sets one view as the current view in a
 * StateFlow and emits the other as an event on a SharedFlow. The layout manager must be a
 * LinearLayoutManager.
 */
package app.home.common

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow

class ItemVisibilityTracker(val recyclerView: RecyclerView) {
    /**
     * Lazy, so the layout manager can be set after construction; the cast throws on first use if
     * it is another type.
     */
    private val layoutManager by lazy { recyclerView.layoutManager as LinearLayoutManager }
    private val currentView: MutableStateFlow<View?> = MutableStateFlow(null)
    val currentViewFlow = currentView.asStateFlow()

    /**
     * No replay or buffer, so emit suspends until subscribers take the value, and a value emitted
     * with no subscribers is lost.
     */
    private val visibleViewEvents = MutableSharedFlow<View?>()
    val visibleViews = visibleViewEvents.asSharedFlow()

    // Decides between the first visible item and the next one by how much of the first is on screen.
    suspend fun advanceIfHalfVisible() {
        // With no visible item the position is NO_POSITION (-1) and the view is null.
        val view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())

        val itemRect = Rect()
        view?.getGlobalVisibleRect(itemRect)

        // With 300 of 400 px shown, 0.75 >= .5 takes this branch; a null view leaves the rect
        // empty, giving 0/1 = 0 and the else branch.
        if (itemRect.width().toFloat() / (view?.measuredWidth?.toFloat() ?: 1f) >= .5f) {
            visibleViewEvents.emit(layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition() + 1))
            currentView.value = view
        } else if (itemRect.width().toFloat() / (view?.measuredWidth?.toFloat() ?: 1f) < .5f) {
            visibleViewEvents.emit(view)
            currentView.value = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition() + 1)
        }
    }

    /**
     * Does nothing without a lifecycle owner, and each call starts another collector.
     */
    fun observeLifecycle() {
        recyclerView.findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    advanceIfHalfVisible()
                    createScrollFlow(recyclerView)
                        .collect {
                            advanceIfHalfVisible()
                        }
                }
            }
        }
    }

    /**
     * Closing the flow on cancellation removes the listener, so none outlives the resumed state.
     */
    private fun createScrollFlow(view: RecyclerView) = callbackFlow {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                trySend(Unit)
            }
        }
        view.addOnScrollListener(listener)
        awaitClose {
            view.removeOnScrollListener(listener)
        }
    }
}
