package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;
import androidx.work.WorkerFactory;

/**
 * Map-based WorkerFactory.
 * Looks up the {@link WorkerCreator} registered for a worker class name and lets it build the
 * {@link ListenableWorker}.
 */
public final class MapWorkerFactory extends WorkerFactory {
    /**
     * Keyed by the worker class name that createWorker receives.
     */
    public final Map<String, Provider<WorkerCreator>> workers;

    public MapWorkerFactory(Map<String, Provider<WorkerCreator>> workers) {
        this.workers = workers;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        // An unregistered class name gives null, not an exception; get() is called only on a
        // match, so unused creators are never resolved.
        final Provider<WorkerCreator> workerCreator = workers.get(workerClassName);
        if (workerCreator == null) {
            return null;
        }
        return workerCreator.get().createWorker(context, workerParameters);
    }
}
