/*
 * Builds one ListenableWorker when MapWorkerFactory finds it mapped to a worker class name.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerCreator {
    ListenableWorker createWorker(Context context, WorkerParameters workerParameters);
}
