/*
 * Endless-scroll listener whose load-more events go to the given pagination callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import scroll.EndlessScrollListener;

public final class PaginationScrollListener extends EndlessScrollListener {
    public PaginationScrollListener(final PaginationCallback paginationCallback) {
        super(paginationCallback);
    }
}
