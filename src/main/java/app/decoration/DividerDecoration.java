/*
 * Both hooks fetch the drawable through getDivider, which loads dividerResId once and caches it in
 * the divider field. While that yields null, neither hook reserves space or draws. The two hooks
 * must agree on which items carry a divider, so each repeats the skipLast test.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the divider drawable below each child and reserves its intrinsic height as bottom offset.
 * With skipLast, the item at state.getItemCount() - 1 gets neither.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int dividerResId;
    public final boolean skipLast;
    /**
     * Stays null until a load succeeds, so a null result from getDrawable is tried again on the
     * next call.
     */
    public Drawable divider;

    public DividerDecoration(int dividerResId, boolean skipLast){
        this.dividerResId = dividerResId;
        this.skipLast = skipLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Context it = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(it, "parent.context");
        Drawable divider = this.getDivider(it);
        if (divider == null) {
            return;
        } else {
            // Compared with state.getItemCount(), so the last adapter item is matched, not the
            // last visible child.
            int position = parent.getChildAdapterPosition(view);
            if (this.skipLast && position == state.getItemCount() - 1) {
                outRect.setEmpty();
            } else {
                // Example: a 2 px drawable gives every other item a 2 px bottom offset.
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Context it = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(it, "parent.context");
        Drawable divider = this.getDivider(it);
        if (divider == null) {
            return;
        } else {
            Rect padding = new Rect();
            divider.getPadding(padding);
            int left = parent.getPaddingLeft() + padding.left;
            // Example: a width of 1080, parent padding of 16 and drawable padding of 8 on each
            // side give left 24 and right 1056.
            int right = parent.getWidth() - parent.getPaddingRight() - padding.right;
            int childCount = parent.getChildCount();

                for(int index = 0; index < childCount; ++index) {
                    View view = parent.getChildAt(index);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    RecyclerView.LayoutParams layoutParams;
                    // Children without RecyclerView.LayoutParams are skipped, since their bottom
                    // margin cannot be read.
                    if (params instanceof RecyclerView.LayoutParams) {
                        layoutParams = (RecyclerView.LayoutParams) params;
                    } else {
                        layoutParams = null;
                    }
                    if (layoutParams != null) {
                        // Example: a child ending at 400 with a margin of 8 and a 2 px drawable
                        // gets its divider from 408 to 410.
                        int top = view.getBottom() + layoutParams.bottomMargin;
                        int bottom = top + divider.getIntrinsicHeight();
                        int adapterPosition = parent.getChildAdapterPosition(view);
                        if (!skipLast || adapterPosition != state.getItemCount() - 1) {
                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }

                    }
                }

        }
    }

    /**
     * Only the first non-null load is kept; contexts passed on later calls are ignored.
     */
    public final Drawable getDivider(Context context) {
        if (divider == null) {
            divider = context.getDrawable(dividerResId);
        }

        return divider;
    }
}
