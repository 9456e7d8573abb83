package app.analytics.util;

import android.util.Log;

/**
 * Log output of the e-commerce tracker; debug lines are written only in debug mode.
 */
public final class TrackerLog {

    private TrackerLog() {
    }

    public static void debug(String tag, String message) {
        if (TrackerUtils.debugMode) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
