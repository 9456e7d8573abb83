package pager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Defaults for paged lists. */
object RecyclerDefaults {

    /** The RecyclerView inside a ViewPager2 (its only child), which takes the swipes. */
    fun viewPager2Delegate(pager: ViewPager2): RecyclerView = pager.getChildAt(0) as RecyclerView

    /** A page turns only on a longer drag: the list uses the paging touch slop. */
    fun reduceSensitivity(list: RecyclerView) {
        list.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
    }
}
