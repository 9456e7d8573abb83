/*
 * Reports whether a call comes sooner than intervalMillis after the previous call.
 */
package alarm;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Throttle {
    public long lastTimeMillis;
    public final long intervalMillis;

    public Throttle(long j) {
        this.intervalMillis = j;
    }

    /** The default interval, 1000 ms. */
    public Throttle() {
        this(1000L);
    }

    public Throttle(long j, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 1000L : j);
    }

    public final boolean isWithinInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = currentTimeMillis - this.lastTimeMillis < this.intervalMillis;
        // Every call records its time, including calls reported as within the interval. With a
        // 1000 ms interval, calls at 5000, 5600 and 6700 give false, true and false.
        this.lastTimeMillis = currentTimeMillis;
        return z;
    }
}
