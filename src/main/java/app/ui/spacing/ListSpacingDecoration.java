/*
 * Insets every item by 6 dp on each side, except the first item's left side at 12 dp, plus 12 dp
 * on top and 5 dp at the bottom; horizontal neighbours sit 12 dp apart.
 */
package app.ui.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.DimenUtils;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Context context = view.getContext();
        int position = parent.getChildAdapterPosition(view);// item position
        parent.getLayoutManager().getItemCount();

        // Only position 0 is special; the last item keeps 6 dp on its right.
        if (position == 0) {
            outRect.left = DimenUtils.dpToPxByXdpi(context, 12);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 6);
        } else {
            outRect.left = DimenUtils.dpToPxByXdpi(context, 6);
            outRect.right = DimenUtils.dpToPxByXdpi(context, 6);
        }

        // Set after the branch so the vertical insets apply to every position, the first included.
        outRect.top = DimenUtils.dpToPxByXdpi(context, 12);
        outRect.bottom = DimenUtils.dpToPxByXdpi(context, 5);
	}
}
