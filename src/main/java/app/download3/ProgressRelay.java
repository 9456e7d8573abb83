/*
 * Forwards task progress into the observe Subject as Snapshots. Values of 1.0 or more are dropped,
 * so the completion Snapshot comes from TaskCallback once the future succeeds.
 */
package app.download3;

import io.reactivex.subjects.Subject;

public final class ProgressRelay implements ProgressCallback {
    public final Subject emitter;
    public final DownloadTask task;

    public ProgressRelay(Subject emitter, DownloadTask task) {
        this.emitter = emitter;
        this.task = task;
    }

    @Override
    public void onProgress(double progress) {
        if (progress < 1.0) {
            emitter.onNext(new DownloadTask.Snapshot(task.getKey(), progress, task.getFile()));
        }
    }
}
