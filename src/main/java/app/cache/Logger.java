package app.cache;

import android.util.Log;

import debuglog.DebugLog;

/**
 * The makeup SDK's log helper: a tag and a message, with an optional cause, written at the named
 * level through the app's log facade, as far as the SDK's log settings (debuglog.DebugLog) take it,
 * and to their log file.
 */
public final class Logger {
    private Logger() {
    }

    /** The schema steps' progress lines: written at debug level. */
    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String tag, String message, Throwable t) {
        debug(tag, message, t);
    }

    public static void debug(String tag, String message) {
        DebugLog.writeToFile(Log.DEBUG, tag, message);
        if (DebugLog.isLogcatLoggable(Log.DEBUG)) logging.Logger.withTag(tag).debug(message);
    }

    public static void debug(String tag, String message, Throwable t) {
        debug(tag, withCause(message, t));
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    /** A debug line with the place it was written from (its LogContext's stack trace). */
    public static void debugWithContext(String tag, String message, diagnostics.LogContext context) {
        debug(tag, message, context);
    }

    public static void info(String tag, String message) {
        DebugLog.writeToFile(Log.INFO, tag, message);
        if (DebugLog.isLogcatLoggable(Log.INFO)) logging.Logger.withTag(tag).info(message);
    }

    public static void info(String tag, String message, Throwable t) {
        info(tag, withCause(message, t));
    }

    public static void warn(String tag, String message) {
        DebugLog.writeToFile(Log.WARN, tag, message);
        if (DebugLog.isLogcatLoggable(Log.WARN)) logging.Logger.withTag(tag).warn(message);
    }

    public static void warn(String tag, String message, Throwable t) {
        warn(tag, withCause(message, t));
    }

    /** A failure that stops the work in hand (a template that can't be parsed): written at error level. */
    public static void severe(String tag, String message, Throwable t) {
        error(tag, message, t);
    }

    public static void error(String tag, String message) {
        DebugLog.writeToFile(Log.ERROR, tag, message);
        if (DebugLog.isLogcatLoggable(Log.ERROR)) logging.Logger.withTag(tag).error(message);
    }

    public static void error(String tag, String message, Throwable t) {
        error(tag, withCause(message, t));
    }

    private static String withCause(String message, Throwable t) {
        return message + '\n' + Log.getStackTraceString(t);
    }
}
