/*
 * Formats millisecond durations as clock text and converts days to milliseconds.
 */
package alarm;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class TimeUtils {
    public static final String formatDuration(long millis) {
        String text;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Durations of an hour or more use H:MM:SS with unbounded hours, e.g. 3,725,000 ms gives
        // "1:02:05". Shorter ones use M:SS, e.g. 125,000 ms gives "2:05". Digits follow the
        // default locale.
        if (timeUnit.toHours(millis) >= 1) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.getDefault(), "%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toHours(millis)), Long.valueOf(timeUnit.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)), Long.valueOf(timeUnit.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1))}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            text = format;
        } else {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.getDefault(), "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)), Long.valueOf(timeUnit.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1))}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            text = format;
        }
        return text;
    }

    public static final int daysToMillis(int days) {
        // Computed in int: 1 day gives 86,400,000, and results stay within int range only up to 24
        // days (2,073,600,000).
        return ((days * 24) * 60) * 60 * 1000;
    }
}
