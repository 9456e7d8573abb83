/*
 * List row placeholder identified only by its id. Its item type is fixed at Integer.MAX_VALUE - 3,
 * and equality, hashing and the string form depend on the id alone.
 */
package app.limitbuy.wrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.limitbuy.list.ItemCountProvider;

public final class LimitEmptyWrapper implements ItemCountProvider {

    public final int wrapperId;

    public LimitEmptyWrapper(int wrapperId) {
        this.wrapperId = wrapperId;
    }

    // Falls back to id 0 when bit 0 of the mask is set
    public LimitEmptyWrapper(int wrapperId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : wrapperId);
    }

    @Override
    public int getItemType() {
        // Constant, so every instance reports the same type regardless of id.
        return Integer.MAX_VALUE - 3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LimitEmptyWrapper)) return false;
        LimitEmptyWrapper that = (LimitEmptyWrapper) other;
        return wrapperId == that.wrapperId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(wrapperId);
    }

    @Override
    public String toString() {
        return "LimitEmptyWrapper(id=" + wrapperId + ")";
    }
}
