/*
 * Data-less list entry whose only content is a constant view type reported through LimitProvider.
 */
package app.quatanex;

import app.list.LimitProvider;

public final class RecordItemEmptyWrapper implements LimitProvider {

    public final int viewType;

    public RecordItemEmptyWrapper() {
        this.viewType = 2147483642;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
