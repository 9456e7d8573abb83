package com.dorviria.module.utils.rv

import android.view.View

/**
 * Implemented by an adapter whose rows include sticky headers: the header at or above the first
 * visible row stays pinned to the top of the list while its section scrolls under it.
 */
interface StickyHeaderListener {
    fun isStickyHeader(position: Int): Boolean

    /**
     * Told when a header becomes pinned (stuck) and when it stops being pinned (released).
     */
    interface OnHeaderClickListener {
        fun onHeaderStuck(headerView: View?)
        fun onHeaderReleased(headerView: View?)
    }
}
