/*
 * Gives cells of the double-row view type symmetric spacing in a two-column grid, and leaves every
 * other view type to the base decoration's offsets.
 */
package app.fivehours.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fivehours.GalveRiaLayouts
import app.hotgoods.adapter.HotGoodsAdapter
import app.ui.spacing.GridItemDecoration
import app.util.dpToPx

internal class HotGoodsSpacingDecoration : GridItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childLayoutPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets, and outRect
        // is left as passed in.
        if (childLayoutPosition == RecyclerView.NO_POSITION) {
            return
        }
        // This cast assumes the RecyclerView's adapter is a HotGoodsAdapter and throws
        // ClassCastException otherwise.
        val hotGoodsAdapter = parent.adapter as HotGoodsAdapter
        if (hotGoodsAdapter.getItemViewType(childLayoutPosition) == GalveRiaLayouts.GalveRiaLayoutIds.doubleRowLayout) {
            val space = 5f.dpToPx().toInt()
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanSize = 2
            // The fixed 2 is passed as the span count, so index 0 is the left column whatever the
            // layout manager's own span count is.
            val its = layoutManager.spanSizeLookup.getSpanIndex(childLayoutPosition, spanSize)
            // The outer edge of each column gets the wider gap
            if (its % spanSize == 0) {
                // If space comes to 10px, a left cell gets 20 left and 10 right, and a right cell
                // gets 10 left and 20 right, so the gap between columns (10+10) equals each outer
                // margin (20).
                outRect.right = space
                outRect.left = space * 2
                outRect.bottom = space * 2
            } else {
                outRect.left = space
                outRect.right = space * 2
                outRect.bottom = space * 2
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
