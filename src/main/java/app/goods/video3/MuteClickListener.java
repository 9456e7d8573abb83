/*
 * Click handler for the volume button that flips the controls' muted flag, tells the onMuteChanged
 * callback, mutes or unmutes the player to match, and updates the icon, ignoring taps within
 * debounceMillis of the last accepted one.
 */
package app.goods.video3;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

public final class MuteClickListener implements View.OnClickListener {

    private final LongRef lastClickTime;

    private final long debounceMillis;

    private final YouTubePlayerControls controls;

    public MuteClickListener(LongRef lastClickTime, long debounceMillis, YouTubePlayerControls controls) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.controls = controls;
    }
    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime.element > this.debounceMillis) {

            Intrinsics.checkNotNullExpressionValue(it, "it");

            // The flag is flipped first so the callback, the player call and the icon all see the
            // new value.
            YouTubePlayerControls.setMutedFlag(this.controls, !YouTubePlayerControls.isMuted(this.controls));
            YouTubePlayerControls.getOnMuteChanged(this.controls).invoke(YouTubePlayerControls.isMuted(this.controls));
            if (YouTubePlayerControls.isMuted(this.controls)) {
                YouTubePlayerControls.getYouTubePlayer(this.controls).mute();
            } else {
                YouTubePlayerControls.getYouTubePlayer(this.controls).unMute();
            }

            YouTubePlayerControls.refreshMuteIcon(this.controls, YouTubePlayerControls.isMuted(this.controls));
            // Only accepted taps move the window; ignored taps do not extend it.
            this.lastClickTime.element = now;
        }

    }
}
