/*
 * Handles the outcome of one download attempt over a list of part tasks. The list is collected
 * with Guava's successfulAsList, so a failed part shows up as a null entry instead of failing the
 * whole list. Each failed part is swapped, in the manager's task and error lists, for a chained
 * replacement task. The replacements go back to the shared executor as a new attempt that reuses
 * the same result future; when nothing failed, that future is completed with the first part's
 * result.
 */
package app.download;

import com.google.common.util.concurrent.FutureCallback;
import app.cache.CollectionUtils;
import app.cache.Logger;
import java.util.ArrayList;
import java.util.List;

public class AttemptResultCallback
    implements FutureCallback
{

    public final MultiPartTaskManager.AttemptDownloadCallable callback;

    /**
     * A null entry at index i means parts.get(i) failed, because successfulAsList keeps the input
     * order.
     */
    public void handleResults(List resultList)
    {
        // A cancelled result future means the caller gave up, so no retry round is started.
        if (callback.resultFuture.isCancelled())
        {
            return;
        }
        if (resultList == null)
        {
            callback.resultFuture.setException(new NullPointerException("result is null"));
            return;
        }
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[AttemptDownloadCallable#").append(callback.manager.taskId).append("] Result list size:").append(resultList.size()).toString());
        // Despite the name, this collects the replacement tasks for this round, not finished
        // parts.
        List completedTasks = new ArrayList();
        for (int i = 0; i < resultList.size(); i++)
        {
            if (resultList.get(i) != null)
            {
                continue;
            }
            app.download.DownloadTask task = (app.download.DownloadTask)callback.parts.get(i);
            // A failed part whose getId() is 3 or more ends the whole download with an exception
            // instead of being retried.
            if (task.getId() >= 3)
            {
                Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[AttemptDownloadCallable#").append(callback.manager.taskId).append("] Exceed max retry!").toString());
                callback.resultFuture.setException(new RuntimeException("exceed max retry"));
                return;
            }
            // The old task is replaced in both manager lists so progress and the final part report
            // refer to the chained task; the replacement is appended at the end of each list.
            callback.manager.removeFromTasks(task);
            callback.manager.removeFromErrorList(task);
            RangeDownloadTask chainTask = RangeDownloadTask.chain(task, callback.manager.builder);
            completedTasks.add(chainTask);
            callback.manager.addToTasks(chainTask);
            callback.manager.addToErrorList(chainTask);
        }

        if (callback.resultFuture.isCancelled())
        {
            return;
        }
        // Retries are sent as a new AttemptDownloadCallable with false, so submitToExecutor skips
        // the first-submit cancelKey step.
        if (!CollectionUtils.isNullOrEmpty(completedTasks))
        {
            callback.manager.decreaseThreadPoolSizeIfNecessary();
            Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[AttemptDownloadCallable#").append(callback.manager.taskId).append("] Submit retryTasks:").append(completedTasks).toString());
            MultiPartTaskManager.executor.submit(callback.manager.new AttemptDownloadCallable(completedTasks, callback.resultFuture, false));
        } else
        {
            Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[AttemptDownloadCallable#").append(callback.manager.taskId).append("] All part success:").append(resultList.get(0)).toString());
            callback.resultFuture.set(resultList.get(0));
            return;
        }
    }

    @Override
    public void onFailure(Throwable t)
    {
        Logger.error("MultiPartTaskManager", (new StringBuilder()).append("[AttemptDownloadCallable#").append(callback.manager.taskId).append("] onFailure").toString(), t);
        callback.resultFuture.setException(t);
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleResults((List)obj);
    }

    public AttemptResultCallback(MultiPartTaskManager.AttemptDownloadCallable callable)
    {
        callback = callable;
    }
}
