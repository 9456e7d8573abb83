/*
 * Watches the final report future of the retrying download path. Only when that future was
 * cancelled does it cancel the attempt future and every task in the given list. A successful
 * result is passed to onResult, which does nothing.
 */
package app.download;

import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public class CancelAllCallback
    implements FutureCallback
{

    public final ListenableFutureTask callableFuture;
    public final SettableFuture myFuture;
    public final MultiPartTaskManager manager;
    public final List taskList;

    public void onResult(MultiPartTaskManager.DownloadResult downloadResult)
    {
    }

    @Override
    public void onFailure(Throwable t)
    {
        if (callableFuture.isCancelled())
        {
            // The current thread's interrupt flag decides whether running tasks may be
            // interrupted; isInterrupted reads the flag without clearing it.
            boolean mayInterruptIfRunning = Thread.currentThread().isInterrupted();
            myFuture.cancel(mayInterruptIfRunning);
            Future task;
            // Cancels the task list handed over at construction, which holds the original parts,
            // not chained retries added to the manager's lists later.
            for (Iterator iterator = taskList.iterator(); iterator.hasNext(); task.cancel(mayInterruptIfRunning))
            {
                task = (Future)iterator.next();
            }

        }
    }

    @Override
    public void onSuccess(Object obj)
    {
        onResult((MultiPartTaskManager.DownloadResult)obj);
    }

    public CancelAllCallback(MultiPartTaskManager downloadtaskmanager, ListenableFutureTask callablefuture, SettableFuture resultfuture, List list)
    {
        manager = downloadtaskmanager;
        callableFuture = callablefuture;
        myFuture = resultfuture;
        taskList = list;
    }
}
