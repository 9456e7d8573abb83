/*
 * Click handler for the live card's full-screen button. It passes the wrapper's live URL and TV
 * goods to the holder's onFullScreenClick, and accepts a click only when more than debounceMs has
 * passed since the last accepted one.
 */
package app.home.banner;

import android.view.View;

import app.home.model.TvLiveWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoFullScreenClickListener implements View.OnClickListener {
    public final Ref.LongRef clickTimeRef;
    public final long debounceMs;
    public final VideoCardViewHolder2 holder;
    public final TvLiveWrapper wrapper;

    public VideoFullScreenClickListener(Ref.LongRef longRef, long debounceMs, VideoCardViewHolder2 videoCardViewHolder, TvLiveWrapper tvLiveWrapper) {
        this.clickTimeRef = longRef;
        this.debounceMs = debounceMs;
        this.holder = videoCardViewHolder;
        this.wrapper = tvLiveWrapper;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The ref starts at 0, so the first click always passes; the time is stored only after the
        // callback runs.
        if (currentTime - this.clickTimeRef.element > this.debounceMs) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            VideoCardViewHolder2.getOnFullScreenClickOf(this.holder).invoke(this.wrapper.getLiveUrl(), this.wrapper.getTvGoods());
            this.clickTimeRef.element = currentTime;
        }
    }
}
