/*
 * Cuts a display name at the first " (" to drop a parenthesised suffix, reached through the
 * Companion singleton.
 */
package alarm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NameStripper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final String stripSuffix(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            // "Shirt (Red)" gives "Shirt", and "A (b) (c)" gives "A". Without " (", indexOf
            // returns -1, substring throws, and the catch returns the text unchanged.
            try {
                // Cuts the text at the index StringsKt.indexOf returns for " (".
                String substring = text.substring(0, StringsKt.indexOf(text, " (", 0, false));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                return substring;
            } catch (Exception unused) {
                return text;
            }
        }
    }
}
