package app.text;

import cb0.q_2;

import java.util.Calendar;
import java.util.Date;

public abstract class DateExt {

    public static final Date addDays(Date theDate, int days) {
        q_2.h(theDate, "theDate");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(theDate.getTime());
        // Adds calendar days in the default time zone, carrying into months and years; negative
        // values go back.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date date = calendar.getTime();
        q_2.g(date, "calendar.time");
        return date;
    }
}
