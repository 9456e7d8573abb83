/*
 * Click handler for the live card's goods-detail view. It passes the wrapper's action result to
 * the holder's onActionClick and ignores clicks that come too soon after the last accepted one.
 */
package app.home.banner;

import android.view.View;

import app.home.model.TvLiveWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoActionClickListener implements View.OnClickListener {
    public final Ref.LongRef clickTimeRef;
    public final long debounceMs;
    public final VideoCardViewHolder2 holder;
    public final TvLiveWrapper wrapper;

    public VideoActionClickListener(Ref.LongRef longRef, long debounceMs, VideoCardViewHolder2 videoCardViewHolder, TvLiveWrapper tvLiveWrapper) {
        this.clickTimeRef = longRef;
        this.debounceMs = debounceMs;
        this.holder = videoCardViewHolder;
        this.wrapper = tvLiveWrapper;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The ref starts at 0, so the first click always passes. With 700 ms, a click 500 ms after
        // an accepted one is dropped, while one 701 ms later is accepted; the time is recorded
        // only after the callback returns.
        if (currentTime - this.clickTimeRef.element > this.debounceMs) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            VideoCardViewHolder2.getOnActionClickOf(this.holder).invoke(this.wrapper.getActionResult());
            this.clickTimeRef.element = currentTime;
        }
    }
}
