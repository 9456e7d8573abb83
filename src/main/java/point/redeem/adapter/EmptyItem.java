/*
 * Marks the list's empty-state row, which always reports view type 3.
 */
package point.redeem.adapter;

import app.list.LimitProvider;

public final class EmptyItem implements LimitProvider {

    public final int viewType = 3;

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
