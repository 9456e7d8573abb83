package app.analytics.remote;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Loads the e-commerce tracker's remote config (client id, enabled, test mode) off the main thread
 * and hands it to the callback. This build has no config server for the tracker, so the load
 * always ends in {@link Callback#onConfigFailed()} and no event is reported.
 */
public class ConfigTask extends AsyncTask<Void, Void, Boolean> {

    public interface Callback {
        void onConfigLoaded(String clientId, boolean enabled, boolean testMode);

        void onConfigFailed();
    }

    private final WeakReference<Context> contextRef;
    private final Callback callback;

    public ConfigTask(Context context, Callback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // No config source is available: report the load as failed.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (callback == null) {
            return;
        }
        if (Boolean.TRUE.equals(loaded)) {
            callback.onConfigLoaded("", false, false);
        } else {
            callback.onConfigFailed();
        }
    }
}
