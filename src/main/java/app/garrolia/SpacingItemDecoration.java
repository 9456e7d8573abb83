/*
 * Item decoration that sets per-item margins: 7dp above and below each item, 10dp on the outer
 * side of the first and last items, and 5dp on every other side. Neighbouring items therefore sit
 * 10dp apart.
 */
package app.garrolia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.newosa.ex.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void g(Rect outRect, View view, RecyclerView parent,
         RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      // A view with no adapter position (-1) gets no margins at all.
      if (position != -1) {
         outRect.top = (int)ViewUtils.dpToPx(7.0F);
         outRect.bottom = (int)ViewUtils.dpToPx(7.0F);
         // A single-item list takes this branch, so its only item gets 10dp on the left and 5dp on
         // the right.
         if (position == 0) {
            outRect.left = (int)ViewUtils.dpToPx(10.0F);
            outRect.right = (int)ViewUtils.dpToPx(5.0F);
         } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter, lastPosition is -1, which no position reaching this branch can
            // equal, so the item gets the middle margins.
            int lastPosition = (adapter != null ? adapter.q() : 0) - 1;

            if (position == lastPosition) {
               outRect.left = (int)ViewUtils.dpToPx(5.0F);
               outRect.right = (int)ViewUtils.dpToPx(10.0F);
            } else {
               outRect.left = (int)ViewUtils.dpToPx(5.0F);
               outRect.right = (int)ViewUtils.dpToPx(5.0F);
            }
         }
      }

   }
}
