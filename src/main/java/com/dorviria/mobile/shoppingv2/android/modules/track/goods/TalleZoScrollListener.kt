package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.recyclerview.widget.RecyclerView

/**
 * The tracked goods list's scroll listener (written from TalleZoFragmentV3's calls): each scroll
 * moves the page's index to the first row in view; reset() starts it over at 1.
 */
class TalleZoScrollListener(private val fragment: TalleZoFragmentV3) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.updatePageIndex()
    }

    fun reset() {
        fragment.setPageIndex(1)
    }
}
