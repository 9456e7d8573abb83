/*
 * Publishes whether the root view is attached and shows some area of positive height, as a
 * StateFlow. The value is recomputed once each time the lifecycle owner resumes and then on
 * scrolls of the view's direct parent RecyclerView, at most once per 100 ms.
 * findParentRecyclerView must be called after the view is in a hierarchy with a lifecycle owner.
 */
package app.home.common

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.sample

class ViewVisibilityTracker(private val rootView: View) {
    /**
     * Null when the direct parent is not a RecyclerView; then no scroll listener is added and only
     * the initial update per resume runs.
     */
    var parentRecyclerView: RecyclerView? = null
        private set
    private val attachedVisibility = MutableStateFlow(false)
    val attachedVisibilityFlow = attachedVisibility.asStateFlow()

    fun updateAttachedVisibility() {
        val visibleAreaRect = Rect()
        // Returns false when the view is fully clipped off screen.
        val hasVisibleArea = rootView.getGlobalVisibleRect(visibleAreaRect)

        attachedVisibility.value =
            rootView.isAttachedToWindow && hasVisibleArea && visibleAreaRect.height() > 0
    }

    fun findParentRecyclerView() {
        // Only the immediate parent is checked, not further ancestors.
        parentRecyclerView = rootView.parent as? RecyclerView
        rootView.findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    updateAttachedVisibility()
                    // Sampling takes the latest scroll event every 100 ms, so a fast fling causes
                    // at most ten updates a second.
                    parentScrollFlow(parentRecyclerView)
                        .sample(100L)
                        .collect {
                            updateAttachedVisibility()
                        }
                }
            }
        }
    }

    /**
     * With a null view the flow emits nothing and only waits to be cancelled.
     */
    private fun parentScrollFlow(view: RecyclerView?) = callbackFlow {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                trySend(Unit)
            }
        }
        view?.addOnScrollListener(listener)
        awaitClose {
            view?.removeOnScrollListener(listener)
        }
    }
}
