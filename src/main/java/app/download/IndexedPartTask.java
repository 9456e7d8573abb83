/*
 * One of several ranged parts of a known-size download. When its work begins, it completes the
 * manager's part-start future and then sets its byte range from its index, the manager's fileSize
 * and the part count.
 */
package app.download;

import app.cache.Logger;

public class IndexedPartTask extends RangeDownloadTask
{

    public final MultiPartTaskManager manager;
    public final int partIndex;
    public final int totalParts;

    @Override
    public void doWork()
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[addDownloadTasks#").append(manager.taskId).append("] notifyPartStart::addDownloadTasks() #").append(partIndex).toString());
        manager.cancelCompletionFuture();
        setByteRange(partIndex, manager.fileSize, totalParts);
    }

    public IndexedPartTask(MultiPartTaskManager manager, DownloadTask.Builder builder, int priority, int partIndex, int totalParts)
    {
        super(builder, priority);
        this.manager = manager;
        this.partIndex = partIndex;
        this.totalParts = totalParts;
    }
}
