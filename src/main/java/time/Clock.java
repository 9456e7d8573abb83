package time;

import java.util.Calendar;

/**
 * The device's wall clock, read through one object so that time-dependent code has a single
 * source.
 */
public final class Clock {

    /** Milliseconds since the epoch. */
    public long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since the epoch. */
    public long nowMillis() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since the epoch. */
    public long millis() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since the epoch. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Today's day of the month, 1 to 31, in the device's time zone. */
    public int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
