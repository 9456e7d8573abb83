/*
 * Connects the endless-scroll listener to the holder. A load-more event is forwarded only while
 * the holder's canLoadMore flag, set by updateGoodsList, is true.
 */
package app.track3;

import androidx.recyclerview.widget.RecyclerView;

import scroll.EndlessScrollListener;

public final class BrandLoadMoreCallback implements EndlessScrollListener.Callback {
   final BrandTrackViewHolder holder;

   /**
    * Top-reached and scroll-state events need no handling here.
    */
   @Override
   public void onScrolledToTop() {
   }

   @Override
   public void onScrollStateChanged(RecyclerView view, int state) {
   }

   public BrandLoadMoreCallback(BrandTrackViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onLoadMore() {
      if (BrandTrackViewHolder.isCanLoadMore(this.holder)) {
         // Passes the currently bound brand info and loadedCount, for example 21 after a page of
         // 20 goods.
         this.holder.getBrandGoodsLoadMore().invoke(BrandTrackViewHolder.getBrandInfo(this.holder), BrandTrackViewHolder.getLoadedCount(this.holder));
      }

   }
}
