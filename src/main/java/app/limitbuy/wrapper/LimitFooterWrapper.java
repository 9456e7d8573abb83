/*
 * Data-free list row whose only behaviour is reporting item type Integer.MAX_VALUE - 4.
 */
package app.limitbuy.wrapper;

import app.limitbuy.list.ItemCountProvider;

public final class LimitFooterWrapper implements ItemCountProvider {

    public final int viewType = Integer.MAX_VALUE - 4;

    @Override
    public int getItemType() {
        return viewType;
    }

}
