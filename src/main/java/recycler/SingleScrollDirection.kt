package recycler

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets [recyclerView] scroll only along its own axis: a drag that starts more across that axis than along it stops the
 * list's scroll, so a parent that scrolls the other way (the live pager) takes the gesture.
 */
fun enforceSingleScrollDirection(recyclerView: RecyclerView) {
    val enforcer = SingleScrollDirectionEnforcer()
    recyclerView.addOnItemTouchListener(enforcer)
    recyclerView.addOnScrollListener(enforcer)
}

private class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var pointerId = -1
    private var startX = 0f
    private var startY = 0f
    private var dx = 0f
    private var dy = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val index = e.actionIndex
                pointerId = e.getPointerId(index)
                startX = e.getX(index)
                startY = e.getY(index)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                // The drag's direction is measured until the list starts dragging.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    dx = e.getX(index) - startX
                    dy = e.getY(index) - startY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState != RecyclerView.SCROLL_STATE_IDLE || newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val layoutManager = recyclerView.layoutManager ?: return
        val across = if (layoutManager.canScrollVertically()) abs(dx) > abs(dy) else abs(dy) > abs(dx)
        if (across) recyclerView.stopScroll()
    }
}
