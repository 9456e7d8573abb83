/*
 * Provides a Compose modifier that lets a lazy grid inside a ViewPager2 keep horizontal drags
 * until the grid can scroll no further. It finds the enclosing pager once, watches each gesture in
 * the Initial pass and sets the pager's isUserInputEnabled again on every pointer event.
 */
package compose.list

import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.viewpager2.widget.ViewPager2
import logging.Logger

/**
 * 手勢期間先關閉外層 ViewPager2 的滑動；
 * 只有在手指位置小於按下時的 x 且 grid 無法再往後捲動時才允許，手指放開後恢復。
 */
fun Modifier.fixRvNestedScroll(gridState: LazyGridState) = composed {
    // In previews no view lookup or gesture handling is attached.
    if (LocalInspectionMode.current) {
        Modifier
    } else {
        val view = LocalView.current
        // 往上尋找外層的 ViewPager2，找不到則為 null
        val viewPager2 = remember {
            var parent: View? = view
            // Climbs the parent chain; when a parent is not a View, the loop breaks and keeps the
            // last view, which the safe cast below turns into null.
            while (parent !is ViewPager2) {
                parent = (parent?.parent as? View) ?: break
            }
            parent as? ViewPager2
        }
        pointerInput(Unit) {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                viewPager2?.isUserInputEnabled = false
                val start = down.position.x
                var pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
                while (true) {
                    val dragEvent = pointerEvent.changes.firstOrNull()
                    // With start at 200, a move to 150 gives true; a missing change counts as x 0,
                    // so it is true whenever start is above 0.
                    val right = (dragEvent?.position?.x ?: 0f) < start
                    val end = !gridState.canScrollForward
                    Logger.log("right $right end $end")
                    viewPager2?.isUserInputEnabled = right && end
                    if (dragEvent?.changedToUp() == true) {
                        viewPager2?.isUserInputEnabled = true
                        return@awaitEachGesture
                    }
                    pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
                }
            }
        }
    }
}
