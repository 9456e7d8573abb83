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
