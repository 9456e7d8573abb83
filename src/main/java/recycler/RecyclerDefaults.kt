package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The app's common RecyclerView settings: lists draw no over-scroll glow.
 */
object RecyclerDefaults {

    /** Applies the defaults to [recyclerView]. */
    @JvmStatic
    fun apply(recyclerView: RecyclerView) {
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** Same as [apply]. */
    @JvmStatic
    fun applyDefaults(recyclerView: RecyclerView) {
        apply(recyclerView)
    }

    /** The RecyclerView that a ViewPager2 pages with (its first child). */
    @JvmStatic
    fun create(viewPager: ViewPager2): RecyclerView = viewPager.getChildAt(0) as RecyclerView
}
