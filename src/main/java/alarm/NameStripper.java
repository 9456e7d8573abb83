package alarm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NameStripper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final String stripSuffix(String str) {
            Intrinsics.checkNotNullParameter(str, "text");
            try {
                // Cuts the text at the index lb0.q_2.Z returns for " (".
                String substring = str.substring(0, lb0.q_2.Z(str, " (", 0, false, 6, null));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                return substring;
            } catch (Exception unused) {
                return str;
            }
        }
    }
}
