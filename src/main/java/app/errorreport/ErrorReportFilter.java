/*
 * Accepts only file names shaped like saved error logs, so a directory listing returns just report
 * files; ErrorReportSender uses the single shared instance.
 */
package app.errorreport;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import kotlin.text.Regex;

public final class ErrorReportFilter implements FilenameFilter {
    public static final ErrorReportFilter instance;

    @Override
    public final boolean accept(File file, String str) {
        Intrinsics.checkNotNullExpressionValue(str, "name");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The pattern is the prefix "error_log_", then one or more digits, then a json ending, so
        // "error_log_12.json" matches and "error_log_.json" fails for lack of digits.
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return new Regex(format).matches(str);
    }

    static {
        instance = new ErrorReportFilter();
    }
}
