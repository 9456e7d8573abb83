package compose.list

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme2.MomoPalette
import kotlin.math.abs
import kotlin.math.roundToInt
import logging.Logger

/** Sizes of the pill: the active segment can travel pillWidth minus padding, 30 - 10 = 20 dp. */
private val pillHeight = 3.dp
private val pillWidth = 30.dp
private val padding = 10.dp
private val cornerRadius = 4.dp

/**
 * A pill-shaped mini indicator of how far a lazy grid is scrolled. It is shown only while there
 * is something to indicate: items visible and not all of them already in view.
 */
@Composable
fun MiniPillIndicator(state: LazyGridState) {
    // Scroll progress in percent, or -1 when there is nothing to indicate.
    val progress by remember {
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            val visible = layoutInfo.visibleItemsInfo
            if (visible.isEmpty()) return@derivedStateOf -1f
            val edgeItem = visible.lastOrNull()
            // Everything is in view: the list is at its start and the last item ends inside the
            // viewport.
            if (layoutInfo.totalItemsCount == visible.size &&
                state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0 &&
                layoutInfo.viewportEndOffset - (edgeItem?.offset?.y ?: 0) >= (edgeItem?.size?.height ?: 0)
            ) {
                return@derivedStateOf -1f
            }
            val scrollOffset = state.firstVisibleItemScrollOffset
            val referenceItem = visible.firstOrNull()
            // Falls back to 1 so the division below always has a nonzero item height.
            val itemHeight = referenceItem?.size?.height ?: 1
            // Items per row: the viewport width over the first visible item's width (at least 1).
            val columnCount = (layoutInfo.viewportSize.width / (referenceItem?.size?.width ?: 1))
                .coerceAtLeast(1)
            // The part of the first row scrolled past, rounded to two decimals; 0 while the
            // offset is within the content padding.
            val perItem = (maxOf(0f, scrollOffset.toFloat() - abs(layoutInfo.viewportStartOffset)) /
                itemHeight * 100f).roundToInt() / 100f
            val itemCount = layoutInfo.totalItemsCount
            // A partial last row counts as one more row: 41 items in 2 columns are 20 + 1 rows.
            val extraRow = if (itemCount % columnCount <= 0) 0 else 1
            val maxOffset = layoutInfo.viewportSize.height.toFloat() /
                (itemHeight + layoutInfo.mainAxisItemSpacing)
            Logger.log("perItem$perItem maxOffset$maxOffset")
            // Row counts use integer division: first index 11, 2 columns, perItem 0.5, 41 items
            // and maxOffset 4 give (5 + 0.5) / (20 - 4 + 1) * 100 ≈ 32.35.
            (state.firstVisibleItemIndex / columnCount + perItem) /
                (itemCount / columnCount - maxOffset + extraRow) * 100
        }
    }
    val showProgress by remember {
        derivedStateOf {
            Logger.log("progress $progress")
            progress != -1f
        }
    }
    if (showProgress) {
        ProgressIndicator { progress }
    }
}

/**
 * Draws the pill, pillWidth by pillHeight: the track, then the active segment moved along by
 * [progressProvider] (0 to 100), read on every draw.
 */
@Composable
fun ProgressIndicator(progressProvider: () -> Float) {
    Canvas(modifier = Modifier.size(pillWidth, pillHeight)) {
        val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        drawRoundRect(color = Color(MomoPalette.Palette28.toULong()), size = size, cornerRadius = radius)
        // At progress 50 the segment starts 10 dp in, at 100 it starts 20 dp in.
        drawRoundRect(
            color = Color(MomoPalette.Palette05.toULong()),
            topLeft = Offset((pillWidth - padding).toPx() / 100 * progressProvider(), 0f),
            size = size.copy(width = padding.toPx()),
            cornerRadius = radius,
        )
    }
}
