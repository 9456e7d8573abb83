/*
 * Holds its own copy of a list of items together with a length and a reversed flag; equality and
 * hashing use the items and the reversed flag but not the length.
 */
package valrilia;

import java.util.ArrayList;
import java.util.List;

/**
 * A List of SegmentPairs with length and reversed fields.
 */

public final class SegmentList {
    public final List items = new ArrayList();

    public final int length;
    public final boolean reversed;

    public SegmentList(List items, int length, boolean reversed) {
        // addAll copies the element references into this object's own list, so later changes to
        // the caller's list do not show here, though getItems hands out the internal list itself.
        this.items.addAll(items);
        this.length = length;
        this.reversed = reversed;
    }

    public List getItems() {
        return this.items;
    }

    public int getLength() {
        return this.length;
    }

    public boolean matchesItems(List that) {
        // Compares only the items, ignoring reversed and length.
        return this.items.equals(that);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SegmentList)) {
            return false;
        }
        SegmentList sl = (SegmentList) obj;
        return this.items.equals(sl.getItems()) && this.reversed == sl.reversed;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so two lists that differ only in
        // reversed get different hashes.
        return this.items.hashCode() ^ Boolean.valueOf(this.reversed).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }

}
