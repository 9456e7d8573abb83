/*
 * Immutable pair of head and tail markers plus a Segment info value and a closing flag, with null
 * allowed in each reference field. Equality and hashing cover head, tail and info through
 * null-safe helpers but leave out closing.
 */
package valrilia;

import symbols.Marker;
import symbols.Segment;

/**
 * A pair of Markers,&nbsp; plus an Info field.
 */

public final class SegmentPair {
    /**
     * Two nulls are equal; a null and a non-null value are not.
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        return (lhs == null) ? rhs == null : lhs.equals(rhs);
    }

    public static int hashOrZero(Object value) {
        return (value == null) ? 0 : value.hashCode();
    }

    public final Marker head;
    public final Marker tail;
    public final Segment info;
    public final boolean closing;

    public SegmentPair(Marker head, Marker tail, Segment info, boolean closing) {
        this.head = head;
        this.tail = tail;
        this.info = info;
        this.closing = closing;
    }

    public Segment getInfo() {
        return this.info;
    }

    public Marker getHead() {
        return this.head;
    }

    public Marker getTail() {
        return this.tail;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SegmentPair)) {
            return false;
        }

        SegmentPair that = (SegmentPair) obj;
        // closing is not compared, so two pairs that differ only in that flag are equal.
        return equalsNullSafe(this.head, that.head) && equalsNullSafe(this.tail, that.tail)
                && equalsNullSafe(this.info, that.info);
    }

    public boolean hasNoTail() {
        return this.tail == null;
    }

    @Override
    public int hashCode() {
        // XOR is order-independent, so swapping head and tail gives the same hash, and equal head
        // and tail cancel to 0 when info is null.
        return hashOrZero(this.head) ^ hashOrZero(this.tail) ^ hashOrZero(this.info);
    }

    @Override
    public String toString() {
        // A null info prints as "null"; otherwise only info.getValue() is shown.
        return "[ " + this.head + " , " + this.tail + " : " + ((this.info == null) ? "null" : this.info.getValue())
                + " ]";
    }
}
