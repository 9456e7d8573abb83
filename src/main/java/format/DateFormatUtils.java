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

    /** A label pattern of the recycling records ("Quoted: $%s") filled with its value. */
    public static String format(String pattern, String value) {
        return String.format(pattern, value);
    }

    /** The text in that colour, as HTML that the detail rows render. */
    public static String colorText(String color, String text) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /** The pick-up's courier and its tracking number, the number linked to the tracking page when there is one. */
    public static String formatDelivery(String method, String id, String url) {
        String number = url.isEmpty() ? id : "<a href='" + url + "'>" + id + "</a>";
        return method.isEmpty() ? number : method + " " + number;
    }
}
