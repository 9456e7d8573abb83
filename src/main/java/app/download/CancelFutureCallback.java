package app.download;

import app.async.CallableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * No-retry counterpart of CancelAllCallback. On cancellation it cancels only the aggregate future,
 * and the interrupt flag of the current thread decides interruption.
 */
public class CancelFutureCallback
    implements FutureCallback
{

    public final CallableFuture callableFuture;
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
            boolean mayInterruptIfRunning = Thread.currentThread().isInterrupted();
            myFuture.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        onResult((MultiPartTaskManager.DownloadResult)obj);
    }

    public CancelFutureCallback(MultiPartTaskManager downloadtaskmanager, CallableFuture callablefuture, ListenableFuture listenablefuture)
    {
        manager = downloadtaskmanager;
        callableFuture = callablefuture;
        myFuture = listenablefuture;
    }
}
