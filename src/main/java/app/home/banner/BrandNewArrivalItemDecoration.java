/*
 * Sets spacing around each card in a list whose adapter is a BrandNewArrivalAdapter, with values
 * in dp converted by DimenUtils. Outer edges get 10dp and the gap between cards is 6dp, while a
 * lone card also gets 12dp below it.
 */
package app.home.banner;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

public final class BrandNewArrivalItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        BrandNewArrivalAdapter brandNewArrivalAdapter;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, which a view can report while it is being removed; such
        // views keep the offsets passed in.
        if (childAdapterPosition != -1) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof BrandNewArrivalAdapter) {
                brandNewArrivalAdapter = (BrandNewArrivalAdapter) adapter;
            } else {
                brandNewArrivalAdapter = null;
            }
            if (brandNewArrivalAdapter != null) {
                // A single card gets 10dp on both sides, 6dp above and 12dp below.
                if (brandNewArrivalAdapter.getItemCount() == 1) {
                    outRect.set(DimenUtils.dpToPx(10), DimenUtils.dpToPx(6), DimenUtils.dpToPx(10), DimenUtils.dpToPx(12));
                } else if (childAdapterPosition == 0) {
                    // With three cards, position 0 gets 10 left and 6 right, position 1 gets 0
                    // left and 6 right, and position 2 gets 0 left and 10 right. That gives 6dp
                    // gaps and 10dp edges.
                    outRect.set(DimenUtils.dpToPx(10), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(0));
                } else if (childAdapterPosition == brandNewArrivalAdapter.getItemCount() - 1) {
                    outRect.set(0, DimenUtils.dpToPx(6), DimenUtils.dpToPx(10), DimenUtils.dpToPx(0));
                } else {
                    outRect.set(0, DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(0));
                }
            }
        }
    }
}
