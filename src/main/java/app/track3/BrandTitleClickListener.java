/*
 * Debounced click handler that reports the bound brand's code to the holder's onBrandOpened
 * callback, whatever the edit mode. Repeats within debounceMs are ignored.
 */
package app.track3;

import android.view.View;

import kotlin.jvm.internal.Ref;

import track.brand.TrackBrandState;

public final class BrandTitleClickListener implements View.OnClickListener {
   private final Ref.LongRef clickTime;
   private final long debounceMs;
   private final BrandTrackViewHolder holder;
   private final TrackBrandState.BrandInfo brandInfo;

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      // The first click always passes, because a new LongRef starts at 0 and the current time far
      // exceeds debounceMs.
      if (currentTime - this.clickTime.element > this.debounceMs) {
         BrandTrackViewHolder.getClickListener(this.holder).onBrandOpened(this.brandInfo.getBrandCode());
         this.clickTime.element = currentTime;
      }

   }

   public BrandTitleClickListener(Ref.LongRef clickTime, long debounceMs, BrandTrackViewHolder holder, TrackBrandState.BrandInfo brandInfo) {
      this.clickTime = clickTime;
      this.debounceMs = debounceMs;
      this.holder = holder;
      this.brandInfo = brandInfo;
   }
}
