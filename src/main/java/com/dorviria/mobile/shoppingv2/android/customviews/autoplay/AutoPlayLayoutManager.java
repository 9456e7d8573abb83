/*
 * Drives a list in one direction, fixed at construction, and adds a smooth scroll whose playback
 * is handled by a one-shot ScrollSettleListener instead of the list's usual scroll detection.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.autoplay;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltavia.NoScrollLayoutManager;

public final class AutoPlayLayoutManager extends LinearLayoutManager {
    public final Context context;

    public AutoPlayLayoutManager(Context context, int i) {
        super(context, i, false);
        this.context = context;
    }

    /**
     * Stopping the current item and turning detection off before scrolling keeps the in-between
     * scroll frames from starting another item; the settle listener turns detection back on.
     */
    public final void smoothScrollAndPlay(AutoPlayRecyclerView autoPlayRecyclerView, int i) {
        autoPlayRecyclerView.stopVideo();
        autoPlayRecyclerView.enableUserScrollDetection(false);
        autoPlayRecyclerView.addOnScrollListener(new ScrollSettleListener(autoPlayRecyclerView, i));
        RecyclerView.SmoothScroller noScrollLayoutManager = new NoScrollLayoutManager(this.context);
        noScrollLayoutManager.setTargetPosition(i);
        startSmoothScroll(noScrollLayoutManager);
    }
}
