package app.hotsale2;

import android.view.View;

import repository.LiveActionHandler;

import cb0.g0_2;
import cb0.q_2;

public final class LiveStreamingBackClickListener implements View.OnClickListener {

    public final g0_2 lastClick;
    public final long intervalMillis;
    public final LiveStreamingSimpleFragment fragment;

    public LiveStreamingBackClickListener(g0_2 lastClick,
                                          long intervalMillis,
                                          LiveStreamingSimpleFragment fragment) {
        this.lastClick = lastClick;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // With the last click at 10,000 and a 700 ms interval, 10,700 is ignored and 10,701 is
        // handled.
        long currentRecord = System.currentTimeMillis();
        // Clicks within the interval after the last handled one are ignored.
        if (currentRecord - lastClick.a <= intervalMillis) {
            return;
        }
        q_2.g(it, "it");
        LiveStreamingSimpleFragment.viewModelOf(fragment).setMode(
                LiveActionHandler.StartAction.INSTANCE);
        // Recorded only after the mode change returns.
        lastClick.a = currentRecord;
    }
}
