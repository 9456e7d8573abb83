/*
 * Item decoration that adds vertical space around list rows: the first row gets a custom top
 * inset, the last a custom bottom inset, and between any two rows each neighbour adds half of the
 * configured gap.
 */
package recycling;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int firstItemTop;
    public final int lastItemBottom;
    public final int spacing;

    public SpaceItemDecoration(int top, int space, int bottom) {
        firstItemTop = top;
        lastItemBottom = bottom;
        // Each neighbour takes half of the gap between two items.
        spacing = space / 2;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager, the item count is unknown and the offsets are left unchanged.
        if (layoutManager != null) {
            int itemCount = layoutManager.getItemCount();

            // Position 0 is tested first, so a one-item list gets firstItemTop and a half-gap
            // bottom, never lastItemBottom. A detached view reports NO_POSITION (-1) and falls
            // through to the middle case. Integer halving loses any remainder: a gap of 15 gives 7
            // on each side, 14 in total.
            if (childAdapterPosition == 0) {
                rect.top = firstItemTop;
                rect.bottom = spacing;
            } else if (childAdapterPosition == itemCount - 1) {
                rect.bottom = lastItemBottom;
                rect.top = spacing;
            } else {
                rect.top = spacing;
                rect.bottom = spacing;
            }

        }
    }
}
