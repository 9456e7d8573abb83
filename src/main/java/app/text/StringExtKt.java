package app.text;

import android.icu.text.BreakIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringExtKt {
    /**
     * Counts user-perceived characters, not chars. An emoji with a skin-tone modifier counts as 1
     * while length() is 4, and an empty string gives 0.
     */
    public static final int countGraphemes(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        Intrinsics.checkNotNullExpressionValue(characterInstance, "getCharacterInstance()");
        characterInstance.setText(str);
        int i = 0;
        while (characterInstance.next() != -1) {
            i++;
        }
        return i;
    }

    public static final String transformIfNotEmpty(String str, Function1<? super String, String> function1) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(function1, "block");
        // Empty strings skip block. A null result from block also falls back to the original
        // string.
        String result;
        return (!(str.length() > 0) || (result = function1.invoke(str)) == null) ? str : result;
    }

    public static final String safeSubstring(String str, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Out-of-range bounds return "" instead of throwing. For example, ("abc", 1, 5) gives "".
        if (startIndex < 0 || endIndex > str.length() || startIndex > endIndex) {
            return "";
        }
        String strSubstring = str.substring(startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
        return strSubstring;
    }

    public static final String takeGraphemes(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        Intrinsics.checkNotNullExpressionValue(characterInstance, "getCharacterInstance()");
        characterInstance.setText(str);
        int i2 = 0;
        // Stops after i boundaries or at the end of the text, so asking for more than exist
        // returns the whole string and i <= 0 returns "".
        while (i2 < i && characterInstance.next() != -1) {
            i2++;
        }
        return StringsKt.substring(str, RangesKt.until(0, characterInstance.current()));
    }

    public static final String removeWhitespace(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // No anchors, so whitespace runs inside the text match as well as those at the ends.
        return new Regex("\\s+").replace(str, "");
    }
}
