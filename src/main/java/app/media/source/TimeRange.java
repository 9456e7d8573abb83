/*
 * Immutable pair of start and end values describing a span; the constructor stores both exactly as
 * given, with no ordering check.
 */
package app.media.source;

public class TimeRange {

    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }
}
