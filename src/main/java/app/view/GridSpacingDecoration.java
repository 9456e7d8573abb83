/*
 * Adds margins around the grid cells of one view type in a RecyclerView that has a CategoryAdapter
 * and a GridLayoutManager. For each child it finds the adapter position and derives the column
 * from the span lookup. Inner columns get 5dp on every side, and the outer columns get 12dp on
 * their outer edge. With any other adapter, layout manager or view type, the offsets are left as
 * they are.
 */
package app.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Passed as the span count to getSpanIndex and also used as the modulus for the column index.
     */
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as views being removed, keep their current
        // offsets.
        if (position == RecyclerView.NO_POSITION) return;

        CategoryAdapter adapter = parent.getAdapter() instanceof CategoryAdapter ? (CategoryAdapter) parent.getAdapter() : null;
        if (adapter == null) return;
        GridLayoutManager layoutManager = parent.getLayoutManager() instanceof GridLayoutManager ? (GridLayoutManager) parent.getLayoutManager() : null;
        if (layoutManager == null) return;

        // The 5dp value is converted to pixels on each call and truncated toward zero by the int
        // cast.
        int margin = (int) ViewUtils.dpToPx(5.0f);

        int itemType = adapter.getItemViewType(position);

        // 只對 viewType 10011 的項目設定邊距，最左與最右欄的外側留 12dp
        if (itemType == 10011) {
            // Example with spacing 3 and cells one span wide: span indexes 0, 1 and 2 give columns
            // 0, 1 and 2. The left cell gets 12dp left and 5dp right, the middle cell 5dp on both
            // sides, and the right cell 5dp left and 12dp right.
            int column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spacing) % spacing;
            switch (column) {
                case 0:
                    outRect.top = margin;
                    outRect.bottom = margin;
                    outRect.left = (int) ViewUtils.dpToPx(12f);
                    outRect.right = margin;
                    break;
                case 1:
                    outRect.top = margin;
                    outRect.bottom = margin;
                    outRect.left = margin;
                    outRect.right = margin;
                    break;
                case 2:
                    outRect.top = margin;
                    outRect.bottom = margin;
                    outRect.left = margin;
                    outRect.right = (int) ViewUtils.dpToPx(12f);
                    break;
            }
        }
    }
}
