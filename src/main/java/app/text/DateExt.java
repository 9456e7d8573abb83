/*
 * Shifts a date by a number of days using a Calendar in the default time zone and locale.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public abstract class DateExt {

    public static final Date addDays(Date theDate, int days) {
        Intrinsics.checkNotNullParameter(theDate, "theDate");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(theDate.getTime());
        // Adding to DAY_OF_YEAR rolls over into other months and years; for example, 30 December
        // plus 3 gives 2 January. Negative days go backward.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date date = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "calendar.time");
        return date;
    }
}
