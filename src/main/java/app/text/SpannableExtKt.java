/*
 * Attaches a span to the first case-sensitive occurrence of a piece of text inside a
 * SpannableStringBuilder and returns the same builder for chaining.
 */
package app.text;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SpannableExtKt {

    public static final SpannableStringBuilder setSpanForText(SpannableStringBuilder spannableStringBuilder, Object charSpan, String spanText) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "<this>");
        Intrinsics.checkNotNullParameter(charSpan, "span");
        Intrinsics.checkNotNullParameter(spanText, "spanText");
        int start = StringsKt.indexOf(spannableStringBuilder, spanText, 0, false);
        int length = start == -1 ? -1 : spanText.length() + start;
        // When spanText is absent nothing is set; for "Total: 5 items" and "5" the span covers
        // indices 7 to 8.
        if (start != -1 && length != -1 && length <= spannableStringBuilder.length() + 1) {
            spannableStringBuilder.setSpan(charSpan, start, length, 17);
        }
        return spannableStringBuilder;
    }
}
