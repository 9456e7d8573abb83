/*
 * Sets horizontal insets for RecyclerView items: the first item gets firstEdge on its outer side,
 * the last gets lastEdge, and each inner side gets half the gap, so two neighbours together sit
 * about one gap apart.
 */
package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int firstEdge;
    public final int lastEdge;
    public final int halfGap;

    /**
     * @param firstEdge first column left side;
     * @param gap gap between first and second columns;
     * @param lastEdge last column right side;
     */
    public ColumnSpacingDecoration(int firstEdge, int gap, int lastEdge) {
        this.firstEdge = firstEdge;
        this.lastEdge = lastEdge;
        // Integer division drops an odd pixel: gap 9 gives halfGap 4, so neighbours end up 8
        // apart.
        this.halfGap = gap / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) during removal matches neither end unless the item count is 0.
        int position = parent.getChildAdapterPosition(view);// item position
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int count = layoutManager.getItemCount();// item count

        // Tested first, so a single-item list gets firstEdge and halfGap, never lastEdge.
        if (position == 0) {
            outRect.left = firstEdge;
            outRect.right = halfGap;
        } else if (position == --count) {
            outRect.right = lastEdge;
            outRect.left = halfGap;
        } else {
            // Top and bottom are never set, so they keep the values RecyclerView passes in.
            outRect.right = halfGap;
            outRect.left = halfGap;
        }
    }
}
