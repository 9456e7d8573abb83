/*
 * Adds fixed spacing around list items and paints a colored, rounded-bottom background behind the
 * card rows at positions 1 and 2. getItemOffsets adds dp gaps around every item. onDraw picks
 * corner radii from the layout manager and each child's adapter position, then fills a
 * fixed-height rect that extends above and to the sides of that child. The decoration keeps only a
 * reusable rect and the paint between calls.
 */
package app.member;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

public final class RoundedCardDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused for each drawn child; getDecoratedBoundsWithMargins rewrites it fully before each
     * use.
     */
    public final Rect bounds;
    public final Paint paint;

    public RoundedCardDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bounds = new Rect();
        Paint paint = new Paint();
        // Paint fills by default, so the path is drawn as a solid shape in this color.
        paint.setColor(ViewUtils.getColor(context, R.color.momo_color));
        this.paint = paint;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The top offset is left unchanged. Left and right offsets of 7.5dp each add up to a 15dp
        // gap between side-by-side items, matching the 15dp below each item.
        rect.bottom = (int) ViewUtils.dpToPx(15.0f);
        rect.right = (int) ViewUtils.dpToPx(7.5f);
        rect.left = (int) ViewUtils.dpToPx(7.5f);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        float[] radii;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        canvas.save();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            // A child without an adapter position gets NO_POSITION (-1), which matches none of the
            // cases below, so nothing is drawn for it.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            if (recyclerView.getChildViewHolder(childAt) instanceof MemberDraggableCardViewHolder) {
                // Corner radii of the background behind the leading cards, chosen by layout and position
                if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && childAdapterPosition == 1) {
                    // Radii are x,y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left, so this rounds only the two bottom corners. The 80 is raw
                    // pixels, unlike the dp-converted offsets.
                    radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 80.0f, 80.0f, 80.0f, 80.0f};
                } else {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
                    if ((staggeredGridLayoutManager != null && staggeredGridLayoutManager.getSpanCount() == 1) && childAdapterPosition == 1) {
                        radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 80.0f, 80.0f, 80.0f, 80.0f};
                    } else {
                        RecyclerView.LayoutManager secondLayoutManager = recyclerView.getLayoutManager();
                        StaggeredGridLayoutManager secondStaggeredManager = secondLayoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) secondLayoutManager : null;
                        if ((secondStaggeredManager != null && secondStaggeredManager.getSpanCount() == 2) && childAdapterPosition == 1) {
                            // In a two-column grid, position 1 rounds only its bottom-left corner
                            // and position 2 only its bottom-right.
                            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 80.0f, 80.0f};
                        } else {
                            RecyclerView.LayoutManager thirdLayoutManager = recyclerView.getLayoutManager();
                            StaggeredGridLayoutManager thirdStaggeredManager = thirdLayoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) thirdLayoutManager : null;
                            if ((thirdStaggeredManager != null && thirdStaggeredManager.getSpanCount() == 2) && childAdapterPosition == 2) {
                                radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 80.0f, 80.0f, 0.0f, 0.0f};
                            } else {
                                // Any other child, including position 0, gets an empty array and
                                // no background.
                                radii = new float[0];
                            }
                        }
                    }
                }
                if (!(radii.length == 0)) {
                    recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                    // Starting from the child's bounds including offsets, the rect moves up 148dp
                    // and takes a fixed 229dp height, whatever the child's height. For example, if
                    // those convert to 296px and 458px, a decorated top of 500 gives a rect from
                    // 204 to 662.
                    this.bounds.top -= (int) ViewUtils.dpToPx(148.0f);
                    Rect rect = this.bounds;
                    rect.bottom = rect.top + ((int) ViewUtils.dpToPx(229.0f));
                    this.bounds.left -= (int) ViewUtils.dpToPx(15.0f);
                    this.bounds.right += (int) ViewUtils.dpToPx(15.0f);
                    Path path = new Path();
                    Rect roundedArea = this.bounds;
                    path.addRoundRect(new RectF(roundedArea), radii, Path.Direction.CW);
                    canvas.drawPath(path, this.paint);
                }
            }
        }
        canvas.restore();
    }
}
