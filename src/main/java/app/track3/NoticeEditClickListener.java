/*
 * Debounced click handler for the notice icon of a brand notice row. A handled click passes the
 * row's notice, which may be null, to the holder's notice callback. It then records the time in
 * the LongRef handed in by its creator.
 */
package app.track3;

import android.view.View;

import track.brand.TrackBrandState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

// Handles a click only if more than intervalMillis have passed since the last handled one.
public final class NoticeEditClickListener implements View.OnClickListener {
    public final NoticeViewHolder holder;
    public final long intervalMillis;
    public final TrackBrandState.BrandNoticeState item;
    public final LongRef lastClickTime;

    public NoticeEditClickListener(LongRef longRef, long j, NoticeViewHolder noticeViewHolder, TrackBrandState.BrandNoticeState brandNoticeState) {
        this.lastClickTime = longRef;
        this.intervalMillis = j;
        this.holder = noticeViewHolder;
        this.item = brandNoticeState;
    }

    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh LongRef holds 0, so the first click passes. With 700 ms, a click exactly 700 ms
        // after the last handled one is dropped, while one at 701 ms is handled.
        if (currentTimeMillis - this.lastClickTime.element > this.intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Uses the same callback and argument as the title listener, so a tap on the icon and
            // a tap on the title produce the same call.
            NoticeViewHolder.getNoticeClickListener(this.holder).invoke(this.item.getNotice());
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
