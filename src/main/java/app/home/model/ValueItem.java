/*
 * Holds a single int as a list row with the fixed view type 1008, read through getValue.
 */
package app.home.model;

import app.list.LimitProvider;

public final class ValueItem implements LimitProvider {
    public final int value;
    public final int viewType = 1008;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public ValueItem(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
