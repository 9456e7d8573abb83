/*
 * Holds a selectable titled entry with an order. Selected and order are public and mutable but
 * have no setters. The mask-based constructor defaults order to 0 when its flag bit is set.
 */
package app.search2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TitleEntry implements TitledItem {
    public boolean selected;
    public int order;
    public final String title;

    public TitleEntry(String title, boolean selected, int order) {
        // The title is not null-checked.
        this.title = title;
        this.selected = selected;
        this.order = order;
    }

    /** Order defaults to 0. */
    public TitleEntry(String title, boolean selected) {
        this(title, selected, 0);
    }

    /**
     * Bit 4 of defaultsMask marks order, the third parameter, as omitted. For example, mask 4
     * gives order 0, while mask 0 keeps the passed value. The marker is not read.
     */
    public TitleEntry(String title, boolean selected, int order, int defaultsMask, DefaultConstructorMarker marker) {
        this(title, selected, (defaultsMask & 4) != 0 ? 0 : order);
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
