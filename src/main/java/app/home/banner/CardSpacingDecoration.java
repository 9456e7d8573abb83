/*
 * Gives each card in a GoodsListAdapter list horizontal offsets of dpToPx(10) at both outer edges
 * and dpToPx(8) between neighbours, with no vertical spacing; with three cards the gaps read 10,
 * 8, 8, 10.
 */
package app.home.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CardSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        // No adapter position, as for a view being removed, so its offsets are left unchanged.
        if (position == -1) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        GoodsListAdapter goodsListAdapter = (GoodsListAdapter) (!(adapter
        instanceof GoodsListAdapter) ? null : adapter);
        // Other adapters get no spacing.
        if (goodsListAdapter == null) {
            return;
        }
        if (goodsListAdapter.getItemCount() == 1) {
            rect.set(DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(10), 0);
        } else if (position == 0) {
            rect.set(DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(8), 0);
        } else if (position == goodsListAdapter.getItemCount() - 1) {
            // Only the right edge is set here and in the middle case; the gap to the left of every
            // card after the first comes from the right offset of the card before it.
            rect.right = DimenUtils.dpToPx(10);
        } else {
            rect.right = DimenUtils.dpToPx(8);
        }
    }
}
