/*
 * Debounced click handler for the notice title of a brand notice row. A handled click passes the
 * bound notice, possibly null, to the holder's notice callback.
 */
package app.track3;

import android.view.View;

import track.brand.TrackBrandState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

// Handles a click only if more than intervalMillis have passed since the last handled one.
public final class NoticeTitleClickListener implements View.OnClickListener {
    public final NoticeViewHolder holder;
    public final long intervalMillis;
    public final TrackBrandState.BrandNoticeState item;
    public final LongRef lastClickTime;

    public NoticeTitleClickListener(LongRef longRef, long j, NoticeViewHolder noticeViewHolder, TrackBrandState.BrandNoticeState brandNoticeState) {
        this.lastClickTime = longRef;
        this.intervalMillis = j;
        this.holder = noticeViewHolder;
        this.item = brandNoticeState;
    }

    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Dropped clicks leave the stored time unchanged, so only handled clicks restart the
        // window.
        if (currentTimeMillis - this.lastClickTime.element > this.intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            NoticeViewHolder.getNoticeClickListener(this.holder).invoke(this.item.getNotice());
            // The time is saved only after the callback returns, so if the callback throws, the
            // stored time is not updated.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
