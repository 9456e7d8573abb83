package goods.detail.items;

import android.text.SpannableString;

import kotlin.text.StringsKt;

public abstract class SpannableUtils {
    /**
     * Same result as indexOfSpanOrEnd. For "30元" with "元" it returns 2.
     */
    public static final int indexOfSpan(SpannableString spannableString, String text) {
        return indexOfSpanOrEnd(spannableString, text);
    }

    // Index of the text, or of the last character when it is missing
    public static final int indexOfSpanOrEnd(SpannableString spannableString, String text) {
        return StringsKt.contains(spannableString, text, false) ? StringsKt.indexOf(spannableString, text, 0, false) : spannableString.length() - 1;
    }
}
