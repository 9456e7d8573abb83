package com.dorviria.module.utils.rv

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list whose sticky header rows ([StickyHeaderListener]) stay pinned to the top while
 * their section scrolls under them: the grid manager with one column.
 */
open class StickyHeadersLinearLayoutManager<T>(
    context: Context?
) : StickyHeadersGridLayoutManager<T>(context!!, 1) where T : RecyclerView.Adapter<*>, T : StickyHeaderListener
