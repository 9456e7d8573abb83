/*
 * Adds a vertical gap above every list row except the first, and paints a bar in the gray_F4F4F4
 * color resource inside that gap. getItemOffsets reserves topSpacing pixels at the top of each
 * non-first child. onDraw fills the last dividerHeight pixels of the gap below each child. Both
 * methods read the same two fields, which keeps the bar inside the reserved space.
 */
package goods.video.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * 精選影音分隔裝飾類別。
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 頂部間隔。
     */
    public final int topSpacing = (int) ViewUtils.dpToPx(8f);

    /**
     * 分隔條高度。
     */
    public final int dividerHeight = (int) ViewUtils.dpToPx(1f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // Only adapter position 0 gets no top offset, so the list starts flush with its top
        // padding and every later row sits below a gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = topSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {

        super.onDraw(c, parent, state);

        Paint paint = new Paint();
        paint.setColor(ViewUtils.getColor(parent.getContext(), R.color.gray_F4F4F4));

        int children = parent.getChildCount();
        for (int i = 0; i < children; i++) {
            View child = parent.getChildAt(i);

            int left = parent.getPaddingLeft();
            // The bar covers the bottom dividerHeight pixels of the gap under this child. With
            // topSpacing 8dp and dividerHeight 1dp it runs from bottom+7dp to bottom+8dp, just
            // above where the next row starts. The last visible child gets a bar under it too.
            int top = child.getBottom() + topSpacing - dividerHeight;
            int right = parent.getWidth() - parent.getPaddingRight();
            int bottom = child.getBottom() + topSpacing;

            c.drawRect(
                    left,
                    top,
                    right,
                    bottom,
                    paint
            );
        }
    }
}
