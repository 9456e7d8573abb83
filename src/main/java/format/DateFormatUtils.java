package format;

import util.ViewUtils;

/**
 * Text formats of the recycling pages: a quoted price shows as dollars with its digits grouped.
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
}
