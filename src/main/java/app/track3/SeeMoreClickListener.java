/*
 * Debounced handler for the see-more button. It passes the brand's layered activity list to the
 * holder's show-more callback and logs a category click event.
 */
package app.track3;

import android.view.View;
import android.widget.TextView;

import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

import kotlin.jvm.internal.Ref;

import track.brand.TrackBrandState;

public final class SeeMoreClickListener implements View.OnClickListener {
   private final Ref.LongRef clickTime;
   private final long debounceMs;
   private final BrandTrackViewHolder holder;
   private final TrackBrandState.BrandInfo brandInfo;
   private final TextView seeMoreView;

   public SeeMoreClickListener(Ref.LongRef clickTime, long debounceMs, BrandTrackViewHolder holder, TrackBrandState.BrandInfo brandInfo, TextView seeMoreView) {
      this.clickTime = clickTime;
      this.debounceMs = debounceMs;
      this.holder = holder;
      this.brandInfo = brandInfo;
      this.seeMoreView = seeMoreView;
   }

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - this.clickTime.element > this.debounceMs) {
         // Invoked before logging, with the full brandLayerActivity list rather than only the two
         // activities shown on the card.
         BrandTrackViewHolder.getOnClickShowMore(this.holder).invoke(this.brandInfo.getBrandLayerActivity());
         // The event name comes from a string resource resolved through the button view, and the
         // event label is the text the button currently displays.
         AnalyticsTracker.INSTANCE.trackCategoryClick(FragmentResourceUtils.getString(this.seeMoreView, R.string.ev_brand_track_see_more), AnalyticsTracker2.ActionType.Click, this.seeMoreView.getText().toString());
         this.clickTime.element = currentTime;
      }

   }
}
