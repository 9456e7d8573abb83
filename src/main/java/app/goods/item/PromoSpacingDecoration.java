/*
 * Pads each cell of a BrandFlagshipAdapter list with 10dp on top and 15dp at the bottom.
 * Horizontally it uses 15dp at the outer left and right edges and 10dp between neighbours, applied
 * as right-hand spacing. Other adapters and views without a position get no offset.
 */
package app.goods.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.BrandFlagshipAdapter;

import util.DimensionUtil;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PromoSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        if (position != -1) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof BrandFlagshipAdapter)) {
                adapter = null;
            }
            BrandFlagshipAdapter brandFlagshipAdapter = (BrandFlagshipAdapter)adapter;
            if (brandFlagshipAdapter != null) {
                if (position == 0) {
                    // A lone cell is both first and last, so it takes 15dp on both sides; with
                    // more cells, its right side gets the 10dp separator. For example, size 1
                    // gives (15,10,15,15) and size 3 gives (15,10,10,15).
                    rect.set(DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10), brandFlagshipAdapter.getCurrentList().size() > 1 ? DimensionUtil.dpToPx(10) : DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(15));
                } else {
                    List list = brandFlagshipAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(list, "adapter.currentList");
                    // getLastIndex is size - 1, and position 0 never reaches this line, so in a
                    // two-item list the second cell gets (0,10,15,15).
                    if (position == CollectionsKt.getLastIndex(list)) {
                        rect.set(0, DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(15));
                    } else {
                        rect.set(0, DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(15));
                    }
                }
            }
        }
    }
}
