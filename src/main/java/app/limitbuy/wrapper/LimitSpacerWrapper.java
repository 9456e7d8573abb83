/*
 * List row with a fixed item type of Integer.MAX_VALUE - 2 that carries only an integer id.
 * Equality, hashing and the string form depend on the id alone.
 */
package app.limitbuy.wrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.limitbuy.list.ItemCountProvider;

public final class LimitSpacerWrapper implements ItemCountProvider {

    public final int wrapperId;

    public LimitSpacerWrapper(int wrapperId) {
        this.wrapperId = wrapperId;
    }

    // Falls back to id 1 when bit 0 of the mask is set
    public LimitSpacerWrapper(int wrapperId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : wrapperId);
    }

    @Override
    public int getItemType() {
        // Constant for every instance; the id plays no part in the view type.
        return Integer.MAX_VALUE - 2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LimitSpacerWrapper)) return false;
        LimitSpacerWrapper that = (LimitSpacerWrapper) other;
        return wrapperId == that.wrapperId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(wrapperId);
    }

    @Override
    public String toString() {
        return "LimitSpacerWrapper(id=" + wrapperId + ")";
    }
}
