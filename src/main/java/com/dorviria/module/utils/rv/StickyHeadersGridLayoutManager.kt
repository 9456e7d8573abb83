package com.dorviria.module.utils.rv

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager that pins the adapter's sticky header rows ([StickyHeaderListener]) to the
 * top of the list. The pinned copy is a separate view of the header row, kept out of recycling
 * while pinned; the next header pushes it up as it arrives.
 */
open class StickyHeadersGridLayoutManager<T>(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) where T : RecyclerView.Adapter<*>, T : StickyHeaderListener {

    private var adapter: T? = null
    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        stickyHeader?.let { scrapStickyHeader(null) }
        adapter = if (newAdapter is StickyHeaderListener) newAdapter as T else null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachStickyHeader()
        super.onLayoutChildren(recycler, state)
        attachStickyHeader()
        if (!state.isPreLayout) {
            updateStickyHeader(recycler, true)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachStickyHeader()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachStickyHeader()
        if (scrolled != 0) {
            updateStickyHeader(recycler, false)
        }
        return scrolled
    }

    override fun findFirstVisibleItemPosition(): Int = withoutStickyHeader { super.findFirstVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastVisibleItemPosition(): Int = withoutStickyHeader { super.findLastVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findLastCompletelyVisibleItemPosition() }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollRange(state) }

    private inline fun <R> withoutStickyHeader(block: () -> R): R {
        detachStickyHeader()
        val result = block()
        attachStickyHeader()
        return result
    }

    private fun detachStickyHeader() {
        stickyHeader?.let { detachView(it) }
    }

    private fun attachStickyHeader() {
        stickyHeader?.let { attachView(it) }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler, layout: Boolean) {
        val currentAdapter = adapter
        if (currentAdapter == null || itemCount == 0 || childCount == 0) {
            if (stickyHeader != null) scrapStickyHeader(recycler)
            return
        }

        // The anchor is the top-most row still showing below the top padding.
        var anchorView: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child === stickyHeader) continue
            if (getDecoratedBottom(child) > paddingTop &&
                (anchorView == null || getDecoratedTop(child) < getDecoratedTop(anchorView))
            ) {
                anchorView = child
            }
        }
        val anchorPosition = anchorView?.let { getPosition(it) } ?: RecyclerView.NO_POSITION

        var headerPosition = anchorPosition
        while (headerPosition >= 0 && !currentAdapter.isStickyHeader(headerPosition)) {
            headerPosition--
        }

        // No header above the anchor, or the header row itself still shows in full: nothing pins.
        val headerView = if (headerPosition >= 0) findViewByPosition(headerPosition) else null
        if (headerPosition < 0 || (headerView != null && getDecoratedTop(headerView) >= paddingTop)) {
            if (stickyHeader != null) scrapStickyHeader(recycler)
            return
        }

        if (stickyHeaderPosition != headerPosition) {
            if (stickyHeader != null) scrapStickyHeader(recycler)
            createStickyHeader(recycler, headerPosition)
        } else if (layout) {
            stickyHeader?.let { recycler.bindViewToPosition(it, headerPosition) }
        }

        val sticky = stickyHeader ?: return
        measureChildWithMargins(sticky, 0, 0)
        val height = getDecoratedMeasuredHeight(sticky)

        // The next header pushes the pinned one up as it reaches it.
        var offset = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child === sticky) continue
            val position = getPosition(child)
            if (position > headerPosition && currentAdapter.isStickyHeader(position)) {
                val top = getDecoratedTop(child)
                if (top < paddingTop + height) {
                    offset = minOf(offset, top - paddingTop - height)
                }
            }
        }
        val left = paddingLeft
        val top = paddingTop + offset
        layoutDecoratedWithMargins(sticky, left, top, left + getDecoratedMeasuredWidth(sticky), top + height)
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val view = recycler.getViewForPosition(position)
        addView(view)
        measureChildWithMargins(view, 0, 0)
        ignoreView(view)
        stickyHeader = view
        stickyHeaderPosition = position
        (adapter as? StickyHeaderListener.OnHeaderClickListener)?.onHeaderStuck(view)
    }

    private fun scrapStickyHeader(recycler: RecyclerView.Recycler?) {
        val view = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        stopIgnoringView(view)
        detachView(view)
        recycler?.recycleView(view) ?: removeDetachedView(view)
        (adapter as? StickyHeaderListener.OnHeaderClickListener)?.onHeaderReleased(view)
    }
}
