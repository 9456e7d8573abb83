/*
 * EndlessScrollListener driven by ScrollPositionCallbacks; it is added after resetScrollListener
 * clears the goods list's listeners.
 */
package app.home.banner;

import scroll.EndlessScrollListener;

public final class ScrollPositionListener extends EndlessScrollListener {
    public ScrollPositionListener(ScrollPositionCallbacks callbacks) { super(callbacks); }
}
