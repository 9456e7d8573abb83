/*
 * Throttled click handler for the simple page's background; a handled tap switches the shared
 * detail view model to StartAction mode.
 */
package app.hotsale2;

import android.view.View;

import repository.LiveActionHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class LiveStreamingBackClickListener implements View.OnClickListener {

    public final LongRef lastClick;
    public final long intervalMillis;
    public final LiveStreamingSimpleFragment fragment;

    public LiveStreamingBackClickListener(LongRef lastClick,
                                          long intervalMillis,
                                          LiveStreamingSimpleFragment fragment) {
        this.lastClick = lastClick;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        long currentRecord = System.currentTimeMillis();
        // Clicks within the interval after the last handled one are ignored.
        if (currentRecord - lastClick.element <= intervalMillis) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        LiveStreamingSimpleFragment.viewModelOf(fragment).setMode(
                LiveActionHandler.StartAction.INSTANCE);
        // Stamped only after setMode returns, so an exception there leaves the throttle open.
        lastClick.element = currentRecord;
    }
}
