/*
 * The only task used when fileSize is not positive. It runs through executeDownloadTask, which has
 * no retry step, and when its work begins it completes the manager's part-start future.
 */
package app.download;

import app.cache.Logger;

public class UnknownSizePartTask extends RangeDownloadTask
{

    public final MultiPartTaskManager manager;

    @Override
    public void doWork()
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[addDownloadTasksWithoutKnownSize#").append(manager.taskId).append("] notifyPartStart::addDownloadTasksWithoutKnownSize() #1").toString());
        manager.cancelCompletionFuture();
    }

    public UnknownSizePartTask(MultiPartTaskManager manager, DownloadTask.Builder builder, int priority)
    {
        super(builder, priority);
        this.manager = manager;
    }
}
