/*
 * Click handler for the play/pause button that hands accepted taps to the controls'
 * togglePlayback, dropping taps within debounceMillis of the last accepted one.
 */
package app.goods.video3;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {

    private final LongRef lastClickTime;

    private final long debounceMillis;

    private final YouTubePlayerControls controls;

    public PlayPauseClickListener(LongRef lastClickTime, long debounceMillis, YouTubePlayerControls controls) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.controls = controls;
    }
    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime.element > this.debounceMillis) {

            Intrinsics.checkNotNullExpressionValue(it, "it");

            // Pauses when playing; otherwise the host's onPlayClicked callback decides how to
            // start.
            YouTubePlayerControls.onPlayButtonClick(this.controls);
            this.lastClickTime.element = now;
        }

    }
}
