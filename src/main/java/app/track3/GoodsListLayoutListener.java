/*
 * One-shot global-layout listener that decides whether the goods strip's scrollbar is shown, once
 * the list has been measured with a non-zero size.
 */
package app.track3;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

import util.ViewUtils;

import java.util.List;

public final class GoodsListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   private final View view;
   private final BrandTrackViewHolder holder;
   private final List list;

   @Override
   public void onGlobalLayout() {
      if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
         // Stays registered until a layout pass gives a non-zero width and height.
         this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         // The difference is non-zero when the content range differs from the visible extent. The
         // scrollbar is shown only then, and only when the new list's last index is at least the
         // current item count. For example, 5 new rows against 4 items gives 4 >= 4.
         int difference = this.holder.getBinding().goodsPicList.computeHorizontalScrollExtent() - this.holder.getBinding().goodsPicList.computeHorizontalScrollRange();
         final RecyclerViewScrollbar scrollbar = this.holder.getBinding().scrollbar;
         // compares the last index of the new list with the current item count
         if (this.list.size() - 1 >= this.holder.getLayoutManager().getItemCount() && difference != 0) {
            ViewUtils.visible(scrollbar);
         } else {
            ViewUtils.gone(scrollbar);
         }
      }

   }

   public GoodsListLayoutListener(View view, BrandTrackViewHolder holder, List list) {
      this.view = view;
      this.holder = holder;
      this.list = list;
   }
}
