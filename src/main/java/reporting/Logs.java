package reporting;

import android.util.Log;

/**
 * The app's diagnostic log: one shared instance that records tagged messages.
 */
public final class Logs {

    private static final Logs INSTANCE = new Logs();

    private Logs() {
    }

    public static Logs getInstance() {
        return INSTANCE;
    }

    /** Records {@code message} under {@code tag} at debug level. */
    public void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
