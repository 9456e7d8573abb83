package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * View helpers shared by the screens: colours from resources and from colour strings, dp conversion
 * and the reading of the number and text values that the API sends as strings.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The colour that {@code colorRes} names, resolved against the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The string resource {@code stringRes} in the context's current locale. */
    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /** Converts dp to whole-or-fractional pixels with the system display density. */
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The string as an int, or 0 when it is null or no whole number. */
    public static int toInt(String value) {
        return toIntOrDefault(value, 0);
    }

    /** A stock count sent as text; 0 when it is no whole number. */
    public static int parseStockCount(String count) {
        return toIntOrDefault(count, 0);
    }

    /** Converts dp to pixels with the system display density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The colour that a "#RRGGBB" or "#AARRGGBB" string names. A null, empty or unreadable string
     * gives 0 (transparent).
     */
    public static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return 0;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** The string as an int, or {@code defaultValue} when it is null or no whole number. */
    public static int toIntOrDefault(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * An amount typed or sent as text, such as "1,200" or "$500": separators, the dollar sign and
     * spaces are dropped. -1 when what is left is no whole number.
     */
    public static int parseAmount(String amount) {
        if (amount == null) {
            return -1;
        }
        return toIntOrDefault(amount.replace(",", "").replace("$", "").trim(), -1);
    }

    /** True when the text is an ISO 4217 currency code that the platform knows, such as "TWD". */
    public static boolean isValidCurrency(String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        try {
            android.icu.util.Currency.getInstance(code);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** An ask chat message's msgType, sent as text, as the MessageType code its row is drawn with; -1 when no number. */
    public static int getViewType(String msgType) {
        return toIntOrDefault(msgType, -1);
    }

    /** A badge count sent as text (an ask tab's notifyCount); 0 when it is no whole number. */
    public static int parseCount(String count) {
        return toIntOrDefault(count, 0);
    }

    /** True when a notification handed the ask chat its data: text that is not blank (JSON, parsed after). */
    public static boolean isNotifyDataValid(String json) {
        return json != null && !json.trim().isEmpty();
    }

    /** True when the string is neither null nor empty. */
    public static boolean hasValue(String value) {
        return value != null && !value.isEmpty();
    }

    /** The drawable that {@code drawableRes} names, resolved against the context's theme. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Converts dp to pixels with the system display density, unrounded. */
    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Converts sp to pixels with the system display metrics. */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /** The position of text in "0123456789" (a date or price that starts with a digit shows in black), or -1. */
    public static int indexOfBlackPrefix(String text) {
        return text == null || text.isEmpty() ? -1 : "0123456789".indexOf(text);
    }

    /** True when text is neither null nor empty. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** True when text is not null and holds a character other than whitespace. */
    public static boolean isNotBlank(CharSequence text) {
        return text != null && !kotlin.text.StringsKt.isBlank(text);
    }

    /** The string as a long, or -1 when it is null or no whole number. */
    public static long parseLong(String value) {
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /** Makes view GONE. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Makes view GONE. */
    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Makes view VISIBLE. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Makes view VISIBLE. */
    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** True when the collection is neither null nor empty. */
    public static boolean hasItems(java.util.Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    /**
     * Groups the digits of a numeric price: "1280" gives "1,280" and "1280.5" gives "1,280.5".
     * Null, empty or non-numeric text gives "".
     */
    public static String formatPrice(String price) {
        if (price == null || price.isEmpty()) {
            return "";
        }
        try {
            java.math.BigDecimal value = new java.math.BigDecimal(price);
            java.text.NumberFormat format = java.text.NumberFormat.getInstance(java.util.Locale.US);
            format.setGroupingUsed(true);
            format.setMaximumFractionDigits(Math.max(value.scale(), 0));
            return format.format(value);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Makes view INVISIBLE. */
    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** True when a live show's video id names one: not null and not blank (a goods on no live show has ""). */
    public static boolean isValidVideoId(String videoId) {
        return videoId != null && !videoId.trim().isEmpty();
    }

    /** True when text is neither null nor empty. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** A whole number's digits grouped by thousands ("1485" -> "1,485"); other text as it is. */
    public static String addThousandsNumber(String number) {
        return format.NumberTextFormatKt.separateThousand(number);
    }

    /** Converts whole dp to whole pixels (rounded) with the system display density. */
    public static int dp(int dp) {
        return Math.round(dpToPx(dp));
    }

    /** A yes/no flag given as text: "1", "Y" or "true" (any case) is yes; anything else, null included, is no. */
    public static boolean toFlag(String flag) {
        return "1".equals(flag) || "Y".equalsIgnoreCase(flag) || "true".equalsIgnoreCase(flag);
    }

    /** Yes when the list holds at least one entry. */
    public static boolean toListFlag(java.util.List<?> values) {
        return values != null && !values.isEmpty();
    }

    /** True when an image URL is given (neither null nor blank). */
    public static boolean hasImageUrl(String url) {
        return url != null && !url.trim().isEmpty();
    }

    /** True when an action carries a value to act on (neither null nor blank). */
    public static boolean isValidActionValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** Readies a view that takes taps: it shows and is clickable. */
    public static void prepareClickable(View view) {
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);
    }

    /** True when the text is a whole number written in digits only (no sign, not empty). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
