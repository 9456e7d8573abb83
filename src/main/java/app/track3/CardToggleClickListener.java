/*
 * Debounced click handler for the edit-mode card overlay. It sets the holder's checkbox to the
 * opposite of the brand's selected state.
 */
package app.track3;

import android.view.View;

import kotlin.jvm.internal.Ref;

import track.brand.TrackBrandState;

public final class CardToggleClickListener implements View.OnClickListener {
   private final Ref.LongRef clickTime;
   private final long debounceMs;
   private final BrandTrackViewHolder holder;
   private final TrackBrandState.BrandInfo brandInfo;

   public CardToggleClickListener(Ref.LongRef clickTime, long debounceMs, BrandTrackViewHolder holder, TrackBrandState.BrandInfo brandInfo) {
      this.clickTime = clickTime;
      this.debounceMs = debounceMs;
      this.holder = holder;
      this.brandInfo = brandInfo;
   }

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - this.clickTime.element > this.debounceMs) {
         // Setting the checkbox fires the change listener attached in updateUi, which reports the
         // new follow state through onBrandFollowChanged.
         this.holder.getBinding().checkbox.setChecked(!this.brandInfo.isSelectedItem());
         this.clickTime.element = currentTime;
      }

   }
}
