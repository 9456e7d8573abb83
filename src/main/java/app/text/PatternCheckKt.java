/*
 * Checks whole inputs against fixed regular expressions; each call compiles its pattern anew.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class PatternCheckKt {
    public static final boolean isUpperAlnumMixed(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        // Both lookaheads must hold: "AB12" matches, while "ABCD", "1234" and "ab12" do not.
        return new Regex("^(?=.*[0-9])(?=.*[A-Z])([A-Z0-9]+)$").matches(charSequence);
    }

    public static final boolean isUpperAlnum(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        // The + makes an empty input fail, here and in isDigits.
        return new Regex("[A-Z0-9]+").matches(charSequence);
    }

    public static final boolean isDigits(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        return new Regex("[0-9]+").matches(charSequence);
    }
}
