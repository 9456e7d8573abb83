/*
 * Debounced click handler for a brand card's action area. When the brand is active, it reports the
 * stored action result to the holder's callbacks, logs an analytics location event, then reports
 * the brand code as tapped. Clicks that come within debounceMs of the last accepted click are
 * dropped.
 */
package app.track3;

import android.view.View;

import ads.AnalyticsTracker;

import app.track2.TrackTab;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import track.brand.TrackBrandState;

public final class BrandActionClickListener implements View.OnClickListener {
   /**
    * Mutable timestamp of the last accepted click. A fresh LongRef starts at 0, so the first click
    * always passes.
    */
   private final Ref.LongRef clickTime;
   private final long debounceMs;
   private final TrackBrandState.BrandInfo brandInfo;
   private final BrandTrackViewHolder holder;
   private final ActionResult result;

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - this.clickTime.element > this.debounceMs) {
         if (this.brandInfo.isBrandActive()) {
            BrandTrackViewHolder.getClickListener(this.holder).onActionResult(this.result, false);
            // The label is the brand-title string formatted with the brand name. It is used both
            // inside the pair and as the last argument.
            String label = FragmentResourceUtils.getFormattedString(this.holder.itemView, R.string.ga_label_brand_title, this.brandInfo.getBrandName());
            TrackTab t = TrackTab.Brands;
            AnalyticsTracker.INSTANCE.talleZoLocation(new AnalyticsTracker.TalleZoEventData(FragmentResourceUtils.getString(this.holder.itemView, R.string.ga_label_tracelist), new Pair<>(t.getLabel(), label), t.getLabel(), label));
            BrandTrackViewHolder.getClickListener(this.holder).onBrandTapped(this.brandInfo.getBrandCode());
         }

         // The timestamp is updated even when the brand is inactive, so an ignored tap still
         // starts a new debounce window.
         this.clickTime.element = currentTime;
      }

   }

   public BrandActionClickListener(Ref.LongRef clickTime, long debounceMs, TrackBrandState.BrandInfo brandInfo, BrandTrackViewHolder holder, ActionResult result) {
      this.clickTime = clickTime;
      this.debounceMs = debounceMs;
      this.brandInfo = brandInfo;
      this.holder = holder;
      this.result = result;
   }
}
