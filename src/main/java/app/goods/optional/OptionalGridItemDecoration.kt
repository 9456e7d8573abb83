/*
 * Sets spacing around cells of the optional double-row layout so each two-column row has wider
 * outer margins than inner gaps. Every other view type falls back to the default offsets. The
 * adapter is cast to SearchResultAdapter and the layout manager to GridLayoutManager, so this
 * decoration throws if attached to any other list.
 */
package app.goods.optional

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchItem
import app.text.DimenUtils

class OptionalGridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION is returned for views being removed or not yet bound, and their offsets stay
        // untouched.
        if (position == RecyclerView.NO_POSITION) return

        // For example, at density 2 this is 10 px, which gives the left cell a left offset of 20,
        // a right offset of 10 and a top offset of 20.
        val spacing = DimenUtils.dpToPxForContext(view.context, 5)

        val adapter = parent.adapter as SearchResultAdapter
        val gridLayoutManager = parent.layoutManager as GridLayoutManager
        when (adapter.getItemViewType(position)) {
            SearchItem.layouts.optionalDoubleRowLayout -> {
                //計算此 position 在處在②個橫列的位置
                val column = gridLayoutManager.spanSizeLookup.getSpanIndex(position, 2)
                // Even index means left column. Neighbouring cells contribute 10 + 10 px to the
                // inner gap, which matches the 20 px outer edges.
                if (column % 2 == 0) {
                    outRect.top = spacing * 2
                    outRect.right = spacing
                    outRect.left = spacing * 2
                } else {
                    outRect.top = spacing * 2
                    outRect.left = spacing
                    outRect.right = spacing * 2
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
