package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.text.DimenUtils;

/**
 * Gives only the adapter's last item a bottom offset, so it can scroll up near the top of the
 * list.
 */
public final class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingDp;

    public LastItemSpacingDecoration(int spacingDp){
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int spacingPx = DimenUtils.dpToPxForContext(parent.getContext(), spacingDp);
        int position = parent.getChildAdapterPosition(view);
        // A position of -1 means the view has no adapter position, so it gets no offset.
        if (position == -1) {
            return;
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            boolean isLastItem = false;
            // With no adapter, no item counts as last.
            if (adapter != null) {
                isLastItem = position + 1 == adapter.getItemCount();
            }

            // Extra bottom space lets the last item scroll up to the given spacing from the top.
            if (isLastItem) {
                // Example: a parent 800 px tall with spacingPx of 16 and a last item 100 px tall
                // leaves 684 px below the last item. Offsets are asked for before the item is
                // measured, so it is measured here first; a tall item gets no negative offset.
                view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                outRect.set(0, 0, 0, Math.max(0, parent.getHeight() - spacingPx - view.getMeasuredHeight()));
            }

        }
    }
}
