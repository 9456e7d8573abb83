/*
 * Debounced click handler that, outside edit mode, reports the bound brand's code to the holder's
 * onBrandOpened callback. In edit mode the click does nothing but still restarts the debounce
 * window.
 */
package app.track3;

import android.view.View;

import kotlin.jvm.internal.Ref;

import track.brand.TrackBrandState;

public final class BrandCardClickListener implements View.OnClickListener {
   private final Ref.LongRef clickTime;
   private final long debounceMs;
   private final TrackBrandState.BrandInfo brandInfo;
   private final BrandTrackViewHolder holder;

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      // The test is strictly greater than. With 700 ms, an accepted click at 1000 blocks clicks up
      // to 1700, and a click at 1701 passes.
      if (currentTime - this.clickTime.element > this.debounceMs) {
         if (!this.brandInfo.isEditModeEnabled()) {
            BrandTrackViewHolder.getClickListener(this.holder).onBrandOpened(this.brandInfo.getBrandCode());
         }

         this.clickTime.element = currentTime;
      }

   }

   public BrandCardClickListener(Ref.LongRef clickTime, long debounceMs, TrackBrandState.BrandInfo brandInfo, BrandTrackViewHolder holder) {
      this.clickTime = clickTime;
      this.debounceMs = debounceMs;
      this.brandInfo = brandInfo;
      this.holder = holder;
   }
}
