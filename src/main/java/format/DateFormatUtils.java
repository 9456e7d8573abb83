package format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import util.ViewUtils;

/**
 * Text formats of the recycling pages: a quoted price shows as dollars with its digits grouped; a date the
 * service sends shows in the page's pattern.
 */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /**
     * "12800" gives "$12,800"; text that is not a number (a refusal such as "無法回收") is shown as it is.
     */
    public static CharSequence format(CharSequence price) {
        String grouped = ViewUtils.formatPrice(price.toString());
        return grouped.isEmpty() ? price : "$" + grouped;
    }

    /** The service's date ("2026/12/15 10:30:00", or without seconds or time) in that pattern; null when it isn't one. */
    public static String formatDate(String date, String pattern) {
        for (String form : new String[]{"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"}) {
            SimpleDateFormat parser = new SimpleDateFormat(form, Locale.US);
            parser.setLenient(false);
            try {
                return new SimpleDateFormat(pattern, Locale.US).format(parser.parse(date));
            } catch (ParseException e) {
                // not this form; try the next
            }
        }
        return null;
    }
}
