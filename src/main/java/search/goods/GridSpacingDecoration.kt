/*
 * Adds spacing around rows of a two-column grid inside a ConcatAdapter. Double-row goods cards and
 * recommended-goods cards get a wide outer margin and a narrow inner margin based on their span
 * index, filter-bar and single-row items get a thin bottom line, and all other types use the
 * parent decoration.
 */
package search.goods

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.common.getColumnCode
import app.text.DimenUtils
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import app.ui.spacing.GridItemDecoration

class GridSpacingDecoration : GridItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position and get no offsets.
        if (itemPosition == RecyclerView.NO_POSITION) return

        // Base unit of 5 dp in pixels; edges use twice this value.
        val space = DimenUtils.dpToPxForContext(view.context, 5)

        // Assumes the adapter is a ConcatAdapter and the layout manager is a GridLayoutManager;
        // any other setup throws.
        val viewType = (parent.adapter!! as ConcatAdapter).getItemViewType(itemPosition)

        val spanCount = 2
        val lp = parent.layoutManager!! as GridLayoutManager
        when (viewType) {
            1006 -> {
                // An even span index is the left column: it gets 2×space on the outer left and
                // space on the inner right, so two neighbouring cards leave a 2×space gap that
                // matches the outer edge. With 5 dp this gives 10 dp on each side.
                if (lp.spanSizeLookup.getSpanIndex(itemPosition, spanCount) % spanCount == 0) {
                    outRect.top = space * 2
                    outRect.right = space
                    outRect.bottom = 0
                    outRect.left = space * 2
                } else {
                    outRect.top = space * 2
                    outRect.left = space
                    outRect.bottom = 0
                    outRect.right = space * 2
                }
            }

            // Same column split as above, but the spacing is placed below each card rather than
            // above it.
            getColumnCode(HomePageType.RecommendGoods) -> {
                if (lp.spanSizeLookup.getSpanIndex(itemPosition, spanCount) % spanCount == 0) {
                    outRect.top = 0
                    outRect.right = space
                    outRect.bottom = space * 2
                    outRect.left = space * 2
                } else {
                    outRect.top = 0
                    outRect.left = space
                    outRect.bottom = space * 2
                    outRect.right = space * 2
                }
            }

            // One dp of bottom spacing separates these rows.
            1004,
            1007,
            -> outRect.bottom = DimenUtils.dpToPxForContext(view.context, 1)

            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
