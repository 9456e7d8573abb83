package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Dates of the SDK server's answers. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Epoch milliseconds of a number of them or of an ISO-8601 UTC time ("2026-12-31T00:00:00Z"); null for anything else. */
    public static Long parseTimestamp(String text) {
        if (text == null) return null;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException notNumber) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text.trim()).getTime();
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
