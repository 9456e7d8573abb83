/*
 * Logs the end of a single part task, success or failure, tagged with the manager's id, the part
 * index and the download URI. The index is 0-based for multi-part downloads but is 1 for a lone
 * SingleTask or UnknownSizePartTask, so part=1 on its own does not tell these cases apart.
 */
package app.download;

import app.cache.Logger;
import app.future.DefaultFutureCallback;
import java.io.File;

public class PartCallback extends DefaultFutureCallback
{

    public final MultiPartTaskManager manager;
    public final int partIndex;

    public void onPartSuccess(File resultFile)
    {
        Logger.info("MultiPartTaskManager", (new StringBuilder()).append("[part#").append(manager.taskId).append("] part=").append(partIndex).append(" end, downloadUri=").append(manager.downloadUri).toString());
    }

    @Override
    public void onFailure(Throwable t)
    {
        Logger.error("MultiPartTaskManager", (new StringBuilder()).append("[part#").append(manager.taskId).append("] part=").append(partIndex).append(" failed, downloadUri=").append(manager.downloadUri).toString(), t);
    }

    @Override
    public void onSuccess(Object obj)
    {
        onPartSuccess((File)obj);
    }

    public PartCallback(MultiPartTaskManager manager, int partIndex)
    {
        this.manager = manager;
        this.partIndex = partIndex;
    }
}
