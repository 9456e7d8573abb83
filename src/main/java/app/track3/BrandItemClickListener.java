/*
 * Debounced click handler that forwards the bound brand's code to the holder's onBrandSearched
 * callback, at most once per debounceMs window.
 */
package app.track3;

import android.view.View;

import kotlin.jvm.internal.Ref;

import track.brand.TrackBrandState;

public final class BrandItemClickListener implements View.OnClickListener {
   private final Ref.LongRef clickTime;
   private final long debounceMs;
   private final BrandTrackViewHolder holder;
   private final TrackBrandState.BrandInfo brandInfo;

   public BrandItemClickListener(Ref.LongRef clickTime, long debounceMs, BrandTrackViewHolder holder, TrackBrandState.BrandInfo brandInfo) {
      this.clickTime = clickTime;
      this.debounceMs = debounceMs;
      this.holder = holder;
      this.brandInfo = brandInfo;
   }

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - this.clickTime.element > this.debounceMs) {
         BrandTrackViewHolder.getClickListener(this.holder).onBrandSearched(this.brandInfo.getBrandCode());
         // Only accepted clicks move the timestamp, so a burst of rapid taps yields one callback
         // instead of pushing the window forward.
         this.clickTime.element = currentTime;
      }

   }
}
