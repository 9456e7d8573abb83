/*
 * Converts between java.util.Date and epoch-millisecond Long values in both directions, and
 * returns null for null input.
 */
package app.alarm.db;

import java.util.Date;

public final class DateConverter {
    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    public final Date timestampToDate(Long timestamp) {
        if (timestamp != null) {
            return new Date(timestamp.longValue());
        }
        return null;
    }
}
