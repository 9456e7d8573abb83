/*
 * The only task of a known-size download small enough for one part. When its work begins it
 * completes the manager's part-start future and, unlike IndexedPartTask, sets no byte range.
 */
package app.download;

import app.cache.Logger;

public class SingleTask extends RangeDownloadTask
{

    public final MultiPartTaskManager manager;

    @Override
    public void doWork()
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[addDownloadTasks#").append(manager.taskId).append("] notifyPartStart::addDownloadTasks() #1").toString());
        manager.cancelCompletionFuture();
    }

    public SingleTask(MultiPartTaskManager manager, DownloadTask.Builder builder, int priority)
    {
        super(builder, priority);
        this.manager = manager;
    }
}
