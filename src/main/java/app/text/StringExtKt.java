/*
 * String helpers: grapheme-aware counting and truncation with ICU's character BreakIterator, plus
 * substring, whitespace and conditional-transform helpers that return a fallback instead of
 * throwing.
 */
package app.text;

import android.icu.text.BreakIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringExtKt {
    public static final int countGraphemes(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        Intrinsics.checkNotNullExpressionValue(characterInstance, "getCharacterInstance()");
        characterInstance.setText(text);
        int count = 0;
        // Each next() yields the following boundary until -1, so the count is user-perceived
        // characters: "e" plus a combining accent counts as one, and "" gives 0.
        while (characterInstance.next() != -1) {
            count++;
        }
        return count;
    }

    public static final String transformIfNotEmpty(String text, Function1<? super String, String> block) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        String result;
        // Empty text is returned without calling block, and a null result from block also falls
        // back to the original text.
        return (!(text.length() > 0) || (result = block.invoke(text)) == null) ? text : result;
    }

    public static final String safeSubstring(String text, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Out-of-range or reversed indices give "" rather than an exception; ("abc", 1, 5) and
        // ("abc", 2, 1) both give "".
        if (startIndex < 0 || endIndex > text.length() || startIndex > endIndex) {
            return "";
        }
        String strSubstring = text.substring(startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
        return strSubstring;
    }

    public static final String takeGraphemes(String text, int count) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        Intrinsics.checkNotNullExpressionValue(characterInstance, "getCharacterInstance()");
        characterInstance.setText(text);
        int taken = 0;
        // Stops after count boundaries or at the end of the text, so asking for more than exist
        // returns the whole string and count <= 0 returns "".
        while (taken < count && characterInstance.next() != -1) {
            taken++;
        }
        // Cutting at current(), the last boundary reached, keeps whole graphemes; the loop tests
        // the count before calling next(), so the iterator never moves one boundary too far.
        return StringsKt.substring(text, RangesKt.until(0, characterInstance.current()));
    }

    public static final String removeWhitespace(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // \s without flags matches only ASCII whitespace, so a no-break space survives.
        return new Regex("\\s+").replace(text, "");
    }
}
