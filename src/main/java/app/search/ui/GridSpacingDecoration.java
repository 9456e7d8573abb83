/*
 * Adds spacing around hot keyword cells in a four-column grid and leaves every other row at zero
 * offsets. For each child it resolves the adapter position and asks the adapter whether that row
 * is a single hot keyword. It then uses the grid's span lookup to find the cell's column.
 */
package app.search.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search5.SearchAdapterUtilsKt;

import util.ViewUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, as for a view being removed, so the offsets stay at
        // zero.
        if (position == -1) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean isHotSingle = adapter != null ? SearchAdapterUtilsKt.isHotSingleHolder(adapter, position) : false;
        if (!isHotSingle) {
            return;
        }
        // Other layout managers have no span index to work from, so no offsets are set.
        GridLayoutManager layoutManager = parent.getLayoutManager() instanceof GridLayoutManager ? (GridLayoutManager) parent.getLayoutManager() : null;
        if (layoutManager == null) {
            return;
        }
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        // outer columns get the wider edge margin
        int column = spanSizeLookup.getSpanIndex(position, 4) % 4;
        // The span count of 4 matches the GridLayoutManager built in
        // SearchCommonMainFragment.setupRecyclerView. For example, span index 0 gives column 0,
        // which gets 12dp left, 5dp right and 14dp below.
        switch (column) {
            case 0:
                outRect.left = (int) ViewUtils.dpToPx(12.0f);
                outRect.right = (int) ViewUtils.dpToPx(5.0f);
                outRect.bottom = (int) ViewUtils.dpToPx(14.0f);
                return;
            case 1:
                outRect.left = (int) ViewUtils.dpToPx(5.0f);
                outRect.right = (int) ViewUtils.dpToPx(5.0f);
                outRect.bottom = (int) ViewUtils.dpToPx(14.0f);
                return;
            case 2:
                outRect.left = (int) ViewUtils.dpToPx(5.0f);
                outRect.right = (int) ViewUtils.dpToPx(5.0f);
                outRect.bottom = (int) ViewUtils.dpToPx(14.0f);
                return;
            case 3:
                outRect.left = (int) ViewUtils.dpToPx(5.0f);
                outRect.right = (int) ViewUtils.dpToPx(12.0f);
                outRect.bottom = (int) ViewUtils.dpToPx(14.0f);
                return;
            default:
                return;
        }
    }
}
