/*
 * Sets spacing around each RecyclerView item by reading the child's adapter position and view
 * type, then filling outRect with dp values converted to pixels. Items of type Integer.MAX_VALUE
 * form a three-column grid keyed on position modulo 3. Items of type Integer.MAX_VALUE - 1 get
 * only a bottom gap. Any other type keeps the offsets the super call left in outRect.
 */
package advance.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed or is not yet bound can give -1 here; in Java -1 % 3 is -1,
        // which matches no column case.
        int adapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter the type is -1, which matches neither case, so outRect keeps the
        // super offsets.
        int itemViewType = adapter != null ? adapter.getItemViewType(adapterPosition) : -1;
        // These paddings are recomputed on every call from the view's context, so they follow that
        // context's density.
        int sidePadding = DimenUtils.dpToPxForContext(view.getContext(), 12);
        int topPadding = DimenUtils.dpToPxForContext(view.getContext(), 10);
        int bottomPadding = DimenUtils.dpToPxForContext(view.getContext(), 10);

        switch (itemViewType) {
            case Integer.MAX_VALUE:
                // Three-column grid: outer columns get the side padding, the first row gets the top padding
                switch (adapterPosition % 3) {
                    case 0:
                        outRect.left = sidePadding;
                        // Later column-0 items get no top offset, only the bottom gap between
                        // rows. For example, position 3 gets left 12dp, right 5dp and bottom 10dp.
                        if (adapterPosition == 0) {
                            outRect.top = topPadding;
                        }
                        // Inner edges take 5dp on each side, so neighbouring columns end up 10dp
                        // apart.
                        outRect.right = DimenUtils.dpToPxForContext(view.getContext(), 5);
                        outRect.bottom = bottomPadding;
                        break;
                    case 1:
                        outRect.left = DimenUtils.dpToPxForContext(view.getContext(), 5);
                        if (adapterPosition == 1) {
                            outRect.top = topPadding;
                        }
                        outRect.right = DimenUtils.dpToPxForContext(view.getContext(), 5);
                        outRect.bottom = bottomPadding;
                        break;
                    case 2:
                        outRect.left = DimenUtils.dpToPxForContext(view.getContext(), 5);
                        if (adapterPosition == 2) {
                            outRect.top = topPadding;
                        }
                        outRect.right = sidePadding;
                        outRect.bottom = bottomPadding;
                        break;
                }
                break;
            case Integer.MAX_VALUE - 1:
                // This type gets only a 10dp bottom gap, with no side or top offset.
                outRect.bottom = DimenUtils.dpToPxForContext(view.getContext(), 10);
                break;
        }
    }
}
