/*
 * Sets horizontal insets from fixed dp values: 12 dp on the outer left of the first item and the
 * outer right of the last, 4 dp on every inner side, so neighbours sit 8 dp apart.
 */
package app.ui.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context = view.getContext();
        int position = parent.getChildAdapterPosition(view);// item position
        // Requires a layout manager; a null one throws NullPointerException here.
        int count = parent.getLayoutManager().getItemCount();// item count

        // A single item takes this branch: 12 dp left, 4 dp right.
        if (position == 0) {
            outRect.left = DimenUtils.dpToPxByXdpi(context, 12);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 4);
        } else if (position == --count) {
            outRect.right = DimenUtils.dpToPxByXdpi(context, 12);
            outRect.left = DimenUtils.dpToPxByXdpi(context, 4);
        } else {
            outRect.left = DimenUtils.dpToPxByXdpi(context, 4);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 4);
        }
	}
}
