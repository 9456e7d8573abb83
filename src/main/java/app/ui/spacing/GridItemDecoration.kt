/*
 * Spaces grid items in a RecyclerView laid out by GridLayoutManager and paints a coloured band
 * behind each row. getItemOffsets gives items that do not span the full width a horizontal inset
 * and, for some item types, a bottom gap, all sized from the per-type spacing in getSpacing;
 * full-width items get none. onDraw then paints a full-width band behind each such row, coloured
 * from a TwoCardHolder in its first column and transparent otherwise. Every helper casts the
 * layout manager to GridLayoutManager, so it must be one.
 */
package app.ui.spacing

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.banner.TwoCardHolder
import app.home.common.ColumnTypeUtils
import app.text.DimenUtils
import util.ViewUtils
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType

open class GridItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Reused for every band so onDraw does not allocate a new Paint.
     */
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isFullSpan(view, parent)) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val columnCode = parent.adapter?.getItemViewType(position) ?: 0
        val columnCount = getColumnCount(view, parent)
        val spanIndex = getSpanIndex(view, parent)
        // The spacing is split over the columns with integer division, then multiplied back below.
        val spacing = getSpacing(view, columnCode).div(columnCount)
        if (spanIndex in 0 until columnCount) {
            // Outer edges get the full spacing, and each inner gap adds up to it too. For example,
            // 30px over 2 columns gives 15: column 0 gets left 30 and right 15, column 1 gets left
            // 15 and right 30, so the middle gap is 30.
            val left = spacing * (columnCount - spanIndex)
            val right = spacing * (spanIndex + 1)
            // Limit items get side spacing but no bottom gap, while RecommendGoods and TwoCard get
            // twice the per-column share.
            val bottom = when (columnCode) {
                ColumnTypeUtils.getColumnCode(HomePageType.RecommendGoods),
                ColumnTypeUtils.getColumnCode(HomePageType.TwoCard) -> spacing.times(2)
                else -> 0
            }
            outRect.set(left, 0, right, bottom)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the first-column child draws, so each row is painted once across the whole
            // parent width.
            if (!isFullSpan(child, parent) && getSpanIndex(child, parent) == 0) {
                val lp = child.layoutParams as GridLayoutManager.LayoutParams
                val position = parent.getChildAdapterPosition(child).takeIf { it != RecyclerView.NO_POSITION } ?: continue
                val columnCode = parent.adapter?.getItemViewType(position) ?: 0
                val drawHeight = getSpacing(child, columnCode)
                // The band runs from above the child's top margin down past its bottom by the full
                // spacing, so it also fills the gap below the row.
                val top = child.top - lp.topMargin.toFloat()
                val bottom = child.bottom + drawHeight.toFloat()
                val width = parent.width.toFloat()
                paint.color = getColor(child, parent)
                canvas.drawRect(0f, top, width, bottom, paint)
            }
        }
    }

    // 獲取間距（以像素為單位）
    private fun getSpacing(view: View, columnCode: Int): Int {
        return when (columnCode) {
            ColumnTypeUtils.getColumnCode(HomePageType.RecommendGoods) -> ViewUtils.dpToPx(10f).toInt()
            ColumnTypeUtils.getColumnCode(HomePageType.TwoCard),
            ColumnTypeUtils.getColumnCode(HomePageType.Limit) -> DimenUtils.dpToPxForContext(view.context, 12)
            else -> 0
        }
    }

    private fun getColor(view: View, parent: RecyclerView): Int {
        val holder = parent.getChildViewHolder(view)
        if (holder is TwoCardHolder) return ViewUtils.parseColor(holder.currentMdiv)
        return Color.TRANSPARENT
    }

    // 獲取當前項目所在的列數
    private fun getColumnCount(view: View, parent: RecyclerView): Int {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager
        // For example, spanCount 4 with items of span size 2 gives 2 columns.
        return layoutManager.spanCount / layoutManager.spanSizeLookup.getSpanSize(position)
    }

    // 獲取當前項目的 spanIndex
    private fun getSpanIndex(view: View, parent: RecyclerView): Int {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // Turns the span index into a column index: span 2 with span size 2 is column 1.
        return layoutParams.spanIndex / spanSize
    }

    // 判斷項目是否設置為全寬（跨所有 span）
    private fun isFullSpan(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        return layoutManager.spanCount == spanSize
    }

}
