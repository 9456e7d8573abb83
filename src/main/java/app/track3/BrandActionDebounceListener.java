/*
 * Handles clicks on a brand see-more row. A passing click asks the holder to run the item's action
 * with false, then to refresh expiration. It then logs an analytics event built from the Brands
 * tab label and string resources. The last-click time lives in a LongRef handed in by the creator
 * and changes only when a click is handled.
 */
package app.track3;

import android.view.View;

import app.track2.TrackTab;
import resources.FragmentResourceUtils;
import ads.AnalyticsTracker;
import track.brand.TrackBrandGoodsState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Pair;

// Handles a click only if more than intervalMillis have passed since the last handled one.
public final class BrandActionDebounceListener implements View.OnClickListener {
    public final BrandActionViewHolder holder;
    public final long intervalMillis;
    public final TrackBrandGoodsState.SeeMore item;
    /**
     * A fresh LongRef starts at 0, so the first click always passes: the current time minus 0 far
     * exceeds any small interval.
     */
    public final LongRef lastClickTime;

    public BrandActionDebounceListener(LongRef longRef, long j, BrandActionViewHolder brandActionViewHolder, TrackBrandGoodsState.SeeMore seeMore) {
        this.lastClickTime = longRef;
        this.intervalMillis = j;
        this.holder = brandActionViewHolder;
        this.item = seeMore;
    }

    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The test is strictly greater: with 700 ms, a click exactly 700 ms after the last handled
        // one is dropped, while one at 701 ms passes. Dropped clicks do not move the stored time.
        if (currentTimeMillis - this.lastClickTime.element > this.intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The action callback runs first, then the refresh callback, then the analytics log.
            this.holder.getActionClickListener().invoke(this.item.getAction(), Boolean.FALSE);
            this.holder.getRefreshExpirationListener().invoke();
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            String string = FragmentResourceUtils.getString(this.holder.itemView, R.string.ga_label_tracelist);
            TrackTab trackTab = TrackTab.Brands;
            // The Brands label and the more-info string are passed both as a Pair and again as
            // separate arguments.
            analyticsTracker.talleZoLocation(new AnalyticsTracker.TalleZoEventData(string, new Pair(trackTab.getLabel(), FragmentResourceUtils.getString(this.holder.itemView, R.string.ga_label_more_info)), trackTab.getLabel(), FragmentResourceUtils.getString(this.holder.itemView, R.string.ga_label_more_info)));
            // The stored time was read before the callbacks ran, so time spent inside them counts
            // toward the next interval.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
