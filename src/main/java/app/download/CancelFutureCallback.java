/*
 * Watches the final report future of the single-pass download path. Only when that future was
 * cancelled does it cancel the combined part future that report waits on. Successful results go to
 * onResult, which does nothing.
 */
package app.download;

import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

public class CancelFutureCallback
    implements FutureCallback
{

    public final ListenableFutureTask callableFuture;
    public final ListenableFuture myFuture;
    public final MultiPartTaskManager manager;

    public void onResult(MultiPartTaskManager.DownloadResult downloadResult)
    {
    }

    @Override
    public void onFailure(Throwable t)
    {
        if (callableFuture.isCancelled())
        {
            // The interrupt flag of the thread running this callback decides whether cancellation
            // may interrupt running work.
            boolean mayInterruptIfRunning = Thread.currentThread().isInterrupted();
            myFuture.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        onResult((MultiPartTaskManager.DownloadResult)obj);
    }

    public CancelFutureCallback(MultiPartTaskManager downloadtaskmanager, ListenableFutureTask callablefuture, ListenableFuture listenablefuture)
    {
        manager = downloadtaskmanager;
        callableFuture = callablefuture;
        myFuture = listenablefuture;
    }
}
