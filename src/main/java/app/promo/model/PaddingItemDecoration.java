/*
 * Adds 15 dp of space to the left, top and right of each list item and none below. The dp value is
 * converted to pixels and truncated to whole pixels.
 */
package app.promo.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    public PaddingItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition returns -1 (NO_POSITION) for a view no longer tied to an adapter
        // item, such as one being removed. Such views get no offsets from this decoration.
        if (parent.getChildAdapterPosition(view) != -1) {
            outRect.set((int) ViewUtils.dpToPx(15.0f), (int) ViewUtils.dpToPx(15.0f), (int) ViewUtils.dpToPx(15.0f), 0);
        }
    }
}
