package app.download4;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Counts each inner file of a look download (component, thumbnail, resource) that has arrived
 * into the task's progress. A failed file is not counted: its failure fails the whole download.
 */
public final class InnerFileProgressCallback implements FutureCallback<Object> {
    public final MakeupDownloadFactory.MakeupDownloadTask task;

    public InnerFileProgressCallback(MakeupDownloadFactory.MakeupDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        MakeupDownloadFactory.MakeupDownloadTask.getProgressTracker(task).incrementInnerFilesDone();
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
