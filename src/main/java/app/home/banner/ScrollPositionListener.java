package app.home.banner;

import recycler.EndlessScrollListener;

/**
 * Endless-scroll listener installed by CardListViewHolder.resetScrollListener.
 */
public final class ScrollPositionListener extends EndlessScrollListener {
    public ScrollPositionListener(ScrollPositionCallbacks callbacks) { super(callbacks); }
}
