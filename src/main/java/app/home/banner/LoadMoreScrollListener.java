/*
 * EndlessScrollListener driven by LoadMoreCallbacks; CardListViewHolder's constructor installs it.
 */
package app.home.banner;

import scroll.EndlessScrollListener;

public final class LoadMoreScrollListener extends EndlessScrollListener {
    public LoadMoreScrollListener(LoadMoreCallbacks callbacks) { super(callbacks); }
}
