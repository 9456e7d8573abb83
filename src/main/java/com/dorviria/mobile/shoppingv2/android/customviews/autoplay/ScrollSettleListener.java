/*
 * Waits for the list to settle after a programmatic smooth scroll, then makes the stored position
 * current, binds it and restores normal scroll detection on the list.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.autoplay;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSettleListener extends RecyclerView.OnScrollListener {
    public final AutoPlayRecyclerView autoPlayRecyclerView;
    public final int position;

    public ScrollSettleListener(AutoPlayRecyclerView autoPlayRecyclerView, int i) {
        this.autoPlayRecyclerView = autoPlayRecyclerView;
        this.position = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; the listener removes itself first, so it acts only
        // on the first idle.
        if (i == 0) {
            this.autoPlayRecyclerView.removeOnScrollListener(this);
            this.autoPlayRecyclerView.setCurrentPlayingPosition(this.position);
            this.autoPlayRecyclerView.playVideo();
            this.autoPlayRecyclerView.enableUserScrollDetection(true);
        }
    }
}
