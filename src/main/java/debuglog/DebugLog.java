package debuglog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The makeup SDK's log settings (PerfectLib.setDebugMode, the debug switches of pf.cfg): whether
 * its lines go to logcat and from which level, and the folder whose sdk.log takes them from its
 * own level. app.cache.Logger, the SDK's log helper, asks it for each line.
 */
public final class DebugLog {
    private static volatile boolean logcatEnabled = true;
    private static volatile int logcatLevel = Log.VERBOSE;
    private static volatile File fileFolder;
    private static volatile int fileLevel = Log.VERBOSE;

    private DebugLog() {
    }

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    public static void setLogcatLevel(int level) {
        logcatLevel = level;
    }

    /** The folder's sdk.log takes the SDK's lines from now on. */
    public static void enableFileLogger(File folder) {
        fileFolder = folder;
    }

    public static void setFileLoggerLevel(int level) {
        fileLevel = level;
    }

    public static void disableFileLogger() {
        fileFolder = null;
    }

    /** Back to the start: logcat from VERBOSE, no file. */
    public static void reset() {
        logcatEnabled = true;
        logcatLevel = Log.VERBOSE;
        fileFolder = null;
        fileLevel = Log.VERBOSE;
    }

    public static boolean isLogcatLoggable(int level) {
        return logcatEnabled && level >= logcatLevel;
    }

    /** Appends the line to the log folder's sdk.log when the file logger is on and takes the level; a failed write is dropped. */
    public static void writeToFile(int level, String tag, String message) {
        File folder = fileFolder;
        if (folder == null || level < fileLevel) return;
        synchronized (DebugLog.class) {
            if (!folder.isDirectory() && !folder.mkdirs()) return;
            try (Writer writer = new FileWriter(new File(folder, "sdk.log"), true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + level + "/" + tag + ": " + message + "\n");
            } catch (IOException ignored) {
                // the log folder can't be written: the line stays in logcat alone
            }
        }
    }
}
