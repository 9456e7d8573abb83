/*
 * Click handler for the player panel that toggles the fading control overlay, ignoring taps that
 * arrive within debounceMillis of the last accepted one; the LongRef it is given holds that last
 * time.
 */
package app.goods.video3;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

public final class ControlsToggleClickListener implements View.OnClickListener {

    private final LongRef lastClickTime;

    private final long debounceMillis;

    private final YouTubePlayerControls controls;

    public ControlsToggleClickListener(LongRef lastClickTime, long debounceMillis, YouTubePlayerControls controls) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.controls = controls;
    }
    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        // The stored time starts at 0, so the first tap always passes.
        if (now - this.lastClickTime.element > this.debounceMillis) {

            Intrinsics.checkNotNullExpressionValue(it, "it");

            YouTubePlayerControls.getControlsUi(this.controls).toggleVisibility();
            this.lastClickTime.element = now;
        }

    }
}
