/*
 * Orders error reports by delegating to ErrorReport's own compareTo, through one shared comparator
 * instance that is created when the class loads.
 */
package app.errorreport;

import cb0.q_2;

import java.util.Comparator;

public final class ErrorReportComparator implements Comparator<ErrorReport> {
    public static final ErrorReportComparator instance;

    @Override
    public final int compare(ErrorReport errorReport, ErrorReport otherReport) {
        q_2.g(otherReport, "o2");
        return errorReport.compareTo(otherReport);
    }

    static {
        instance = new ErrorReportComparator();
    }
}
