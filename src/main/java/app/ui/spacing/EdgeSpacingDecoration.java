/*
 * Pads only the outer ends of a list: 8 dp left of the first item and 8 dp right of the last, zero
 * on every other side, with dp converted to pixels by DimenUtils.dpToPxByXdpi.
 */
package app.ui.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

public class EdgeSpacingDecoration	extends RecyclerView.ItemDecoration {

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context = view.getContext();
        int position = parent.getChildAdapterPosition(view);// item position
        // Requires a layout manager; a null one throws NullPointerException here.
        int count = parent.getLayoutManager().getItemCount();// item count

        // A single item takes only this branch, so it gets no right padding.
        if(position == 0){
            outRect.left = DimenUtils.dpToPxByXdpi(context, 8);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.bottom = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.top = DimenUtils.dpToPxByXdpi(context, 0);
        }
        else if(position == --count){
            outRect.left = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 8);
            outRect.bottom = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.top = DimenUtils.dpToPxByXdpi(context, 0);
        }
        else{
            // Middle items get zero on all four sides.
            outRect.left = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.bottom = DimenUtils.dpToPxByXdpi(context, 0);
            outRect.top = DimenUtils.dpToPxByXdpi(context, 0);
        }
	}
}
