/*
 * Sets per-item offsets for a two-column RecyclerView using only each item's adapter position. The
 * column comes from the parity of the position, and positions 0 and 1 form the first row, which
 * gets a full top margin.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Spacing in pixels. Halving uses integer division, so an odd value loses a pixel on inner
     * edges; for example, 15 gives 7.
     */
    public final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    // Two-column grid: outer edges get the full spacing, inner edges half of it.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // For a view that is being removed, this is RecyclerView.NO_POSITION (-1). In Java -1 % 2
        // is -1, so such a view takes the right-column offsets.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            rect.left = this.spacing;
            rect.top = this.spacing;
            rect.right = this.spacing / 2;
            rect.bottom = this.spacing / 2;
        } else if (childAdapterPosition != 1) {
            // After the first row, even positions are the left column. For example, with spacing
            // 20, position 4 gets left 20, top 10, right 10, bottom 10.
            if (childAdapterPosition % 2 == 0) {
                rect.left = this.spacing;
                rect.top = this.spacing / 2;
                rect.right = this.spacing / 2;
                rect.bottom = this.spacing / 2;
                return;
            }
            rect.left = this.spacing / 2;
            rect.top = this.spacing / 2;
            rect.right = this.spacing;
            rect.bottom = this.spacing / 2;
        } else {
            // Position 1 is the top of the right column, so it gets full top and right margins and
            // half on the left and bottom.
            rect.left = this.spacing / 2;
            rect.top = this.spacing;
            rect.right = this.spacing;
            rect.bottom = this.spacing / 2;
        }
    }
}
