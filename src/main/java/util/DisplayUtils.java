package util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display helpers for detail screens: resource colours and server time stamps shown as text.
 * Times that match none of the known server formats are shown as they came.
 */
public final class DisplayUtils {
    private static final String[] SERVER_PATTERNS = {
            "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm"
    };

    private DisplayUtils() {
    }

    /** The colour value of colorRes. */
    public static int getColor(Context context, int colorRes) {
        return ViewUtils.getColor(context, colorRes);
    }

    /** A server time as "yyyy/MM/dd HH:mm". */
    public static String formatDateTime(String time) {
        return format(time, "yyyy/MM/dd HH:mm");
    }

    /** A status step's time, short form "MM/dd HH:mm", shown under the progress bar. */
    public static String formatStatusTime(String time) {
        return format(time, "MM/dd HH:mm");
    }

    private static String format(String time, String outPattern) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
            in.setLenient(false);
            try {
                Date date = in.parse(time);
                if (date != null) {
                    return new SimpleDateFormat(outPattern, Locale.US).format(date);
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return time;
    }
}
