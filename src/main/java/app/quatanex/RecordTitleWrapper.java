/*
 * List entry holding no data; it only reports a constant view type of its own.
 */
package app.quatanex;

import app.list.LimitProvider;

public final class RecordTitleWrapper implements LimitProvider {

    public final int viewType;

    public RecordTitleWrapper() {
        this.viewType = 2147483644;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
