package tracking;

import android.content.Context;

import timber.log.Timber;

/**
 * The lifecycle steps that the action-bar screens report (MoBaseActionBarActivity): each one is
 * logged under the name of the screen that reports it.
 */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private String screen = "";

    private Tracker() {
    }

    /** The tracker, for the screen that context is. */
    public static Tracker getInstance(Context context) {
        INSTANCE.screen = context.getClass().getSimpleName();
        return INSTANCE;
    }

    /** The tracker, for events that no screen reports (their screen is the last one that reported). */
    public static Tracker instance() {
        return INSTANCE;
    }

    /** Logs the named event with its detail. */
    public void track(String event, String detail) {
        Timber.d("%s: %s %s", screen, event, detail);
    }

    public void onCreate() {
        Timber.d("%s created", screen);
    }

    public void onResume() {
        Timber.d("%s resumed", screen);
    }

    public void onPause() {
        Timber.d("%s paused", screen);
    }
}
