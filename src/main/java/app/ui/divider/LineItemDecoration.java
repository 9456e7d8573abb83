/*
 * RecyclerView decoration that reserves space below each item and paints a flat line into it. The
 * constructor converts a 1 dp height to pixels and sets the paint color once. getItemOffsets
 * reserves that height below each item, and onDraw paints a rectangle into the same space. Both
 * steps skip the first item when showFirstDivider is set and the last item when showLastDivider is
 * set, so the painted lines and the reserved gaps stay aligned.
 */
package app.ui.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

/**
 * An item decoration that draws a horizontal divider line below the items.
 *
 * @param context the context used to resolve the divider height and color
 * @param showFirstDivider when true, no divider is drawn below the first item
 * @param showLastDivider when true, no divider is drawn below the last item
 */
public final class LineItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean showFirstDivider;
    public final boolean showLastDivider;
    public int dividerHeight;
    public Paint dividerPaint;

    public LineItemDecoration(Context context, boolean showFirstDivider, boolean showLastDivider) {
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
        this.dividerHeight = 1;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.dividerPaint = new Paint(1);
        int initialHeight = this.dividerHeight;
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        float value = (float)initialHeight;
        Resources resources;
        DisplayMetrics displayMetrics;
        if (context != null) {
            resources = context.getResources();
        } else {
            resources = null;
        }

        if (resources != null) {
            displayMetrics = resources.getDisplayMetrics();
        } else {
            displayMetrics = null;
        }

        // The 1 dp height is scaled by display density and truncated to an int: density 2.0 gives
        // 2 px, and density 1.5 gives 1.5, which becomes 1 px.
        this.dividerHeight = (int)TypedValue.applyDimension(unit, value, displayMetrics);
        this.dividerPaint.setColor(ViewUtils.getColor(context, R.color.search_category_list_line));
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemPos;
        if (layoutManager != null) {
           itemPos = layoutManager.getPosition(view);
        } else {
           // With no layout manager, the view is treated as position 0.
           itemPos = 0;
        }

        RecyclerView.LayoutManager pm = parent.getLayoutManager();
        Integer itemCount = null;
        if (pm != null) {
           itemCount = pm.getItemCount();
        }

        // With three items and showLastDivider true, positions 0 and 1 get dividerHeight at the
        // bottom and position 2 gets none. With no layout manager itemCount is null, so only the
        // first-item rule can remove the gap.
        if ((itemPos != 0 || !this.showFirstDivider) && (itemCount == null || itemPos + 1 != itemCount || !this.showLastDivider)) {
           outRect.set(0, 0, 0, this.dividerHeight);
        } else {
           outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        this.drawDividers(c, parent);
    }


    /**
     * Only attached children are visited, so lines are drawn only for rows currently laid out.
     * Each line spans the parent's width inside its left and right padding.
     */
    public final void drawDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount(); 

        for(int i = 0; i < childCount; i++)  {
           // "first" and "last" here are adapter positions, matching the space reserved by
           // getItemOffsets.
           RecyclerView.LayoutManager lm = parent.getLayoutManager();
           int itemPos = lm != null ? lm.getPosition(parent.getChildAt(i)) : 0;
           if (itemPos == 0 && this.showFirstDivider || lm != null && itemPos + 1 == lm.getItemCount() && this.showLastDivider) {
              continue;
           }

           View child = parent.getChildAt(i);
           ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
           RecyclerView.LayoutParams nlp = layoutParams instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) layoutParams : null;

           // The line starts below the child's bottom margin, which is where the space from
           // getItemOffsets begins.
           int top = child.getBottom() + (nlp != null ? nlp.bottomMargin : 0);
           // Making the line exactly dividerHeight tall keeps the painted height equal to the
           // reserved height.
           int bottom = top + this.dividerHeight;
           c.drawRect(left, top, right, bottom, this.dividerPaint);
        }
    }
}
