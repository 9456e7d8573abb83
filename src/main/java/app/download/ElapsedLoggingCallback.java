/*
 * Logs how a whole download ended. On success it logs the elapsed time since the start timestamp
 * and the URI; on failure it logs the URI and the error.
 */
package app.download;

import app.cache.Logger;
import app.future.DefaultFutureCallback;
import java.util.concurrent.TimeUnit;

public class ElapsedLoggingCallback extends DefaultFutureCallback
{

    public final MultiPartTaskManager manager;
    /**
     * A System.nanoTime reading taken in start() before any part task is created.
     */
    public final long startNanos;

    public void logCompletion(MultiPartTaskManager.DownloadResult result)
    {
        long elapsedNanos = System.nanoTime() - startNanos;
        // Only the nanoTime difference is meaningful; for example 1,500,000,000 ns elapsed logs
        // elapsedMs=1500.
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[start#").append(manager.taskId).append("] end elapsedMs=").append(elapsedMillis).append(", downloadUri=").append(manager.downloadUri).toString());
    }

    @Override
    public void onFailure(Throwable t)
    {
        Logger.error("MultiPartTaskManager", (new StringBuilder()).append("[start#").append(manager.taskId).append("] failed downloadUri=").append(manager.downloadUri).toString(), t);
    }

    @Override
    public void onSuccess(Object obj)
    {
        logCompletion((MultiPartTaskManager.DownloadResult)obj);
    }

    public ElapsedLoggingCallback(MultiPartTaskManager downloadtaskmanager, long l)
    {
        manager = downloadtaskmanager;
        startNanos = l;
    }
}
