/*
 * Click handler for the live card's close button; it calls the holder's stopVideo, which stops
 * playback and reports the holder's position to onCloseClick.
 */
package app.home.banner;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoStopClickListener implements View.OnClickListener {
    public final Ref.LongRef clickTimeRef;
    public final long debounceMs;
    public final VideoCardViewHolder2 holder;

    public VideoStopClickListener(Ref.LongRef longRef, long debounceMs, VideoCardViewHolder2 videoCardViewHolder) {
        this.clickTimeRef = longRef;
        this.debounceMs = debounceMs;
        this.holder = videoCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // A click exactly debounceMs after the last accepted one is still dropped, because the
        // check is strictly greater than.
        if (currentTime - this.clickTimeRef.element > this.debounceMs) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            this.holder.stopVideo();
            this.clickTimeRef.element = currentTime;
        }
    }
}
