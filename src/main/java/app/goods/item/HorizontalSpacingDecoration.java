/*
 * Spaces carousel cells horizontally: 10dp before the first cell, 8dp after the first and each
 * middle cell, and 10dp after the last. Vertical offsets stay zero.
 */
package app.goods.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.Top123Adapter;

import util.DimensionUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, for example while it is being removed; no
        // offset is set then.
        if (position != -1) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Any adapter other than Top123Adapter gets no spacing.
            if (!(adapter instanceof Top123Adapter)) {
                adapter = null;
            }
            Top123Adapter top123Adapter = (Top123Adapter)adapter;
            if (top123Adapter != null) {
                int lastPosition = top123Adapter.getCurrentList().size() - 1;
                // This is checked before the last-position case, so a one-item list gets 10dp on
                // the left and 8dp on the right, not 10dp.
                if (position == 0) {
                    rect.set(DimensionUtil.dpToPx(10), 0, DimensionUtil.dpToPx(8), 0);
                } else if (position == lastPosition) {
                    rect.right = DimensionUtil.dpToPx(10);
                } else {
                    rect.right = DimensionUtil.dpToPx(8);
                }
            }
        }
    }
}
