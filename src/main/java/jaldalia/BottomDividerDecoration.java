/*
 * Reserves space under RecyclerView rows whose adapter view type matches; it only sets offsets and
 * draws nothing. Rows that don't match keep the zero rect RecyclerView supplies.
 */
package jaldalia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a 1dp bottom offset below items whose view type is Integer.MAX_VALUE.
 */
public final class BottomDividerDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // 取得目前 item 的位置
        int position = parent.getChildAdapterPosition(view);
        // Children being removed or not yet bound report NO_POSITION; they get no offset rather
        // than an adapter lookup with an invalid index.
        if (position == RecyclerView.NO_POSITION) return;
        // 檢查 item 類型是否為 Integer.MAX_VALUE
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter the type falls back to 0, which never matches, so no space is added.
        int viewType = adapter != null ? adapter.getItemViewType(position) : 0;
        boolean showBottomDivider = viewType == Integer.MAX_VALUE;
        // 為符合的 item 加上底部間隔
        if (showBottomDivider) {
            // The 1dp height is converted to pixels for the view's density, and only the bottom
            // edge gets space.
            outRect.set(
                    0,
                    0,
                    0,
                    DimenUtils.dpToPxForContext(view.getContext(), 1)
            );
        }
    }
}
