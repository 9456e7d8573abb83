package app.errorreport;

import cb0.l0_2;
import cb0.q_2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import lb0.e_2;

public final class ErrorReportFilter implements FilenameFilter {
    public static final ErrorReportFilter instance;

    @Override
    public final boolean accept(File file, String str) {
        q_2.g(str, "name");
        l0_2 stringCompanion = l0_2.a;
        // Builds "^error_log_[0-9]+.json$", so a name like error_log_42.json matches. The pattern
        // is rebuilt on every call.
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
        q_2.g(format, "java.lang.String.format(format, *args)");
        return new e_2(format).b(str);
    }

    static {
        instance = new ErrorReportFilter();
    }
}
