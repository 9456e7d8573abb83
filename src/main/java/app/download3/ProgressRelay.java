package app.download3;

import z70.c_2;

/**
 * Progress reaches 1.0 only through TaskCallback.onSuccess, never through this relay.
 */
public final class ProgressRelay implements ProgressCallback {
    public final c_2 emitter;
    public final DownloadTask task;

    public ProgressRelay(c_2 emitter, DownloadTask task) {
        this.emitter = emitter;
        this.task = task;
    }

    @Override
    public void onProgress(double progress) {
        // A 1.0 here is dropped, so the stream gets exactly one 1.0 snapshot: the one built after
        // the future succeeds.
        if (progress < 1.0) {
            emitter.e(new DownloadTask.Snapshot(task.getKey(), progress, task.getFile()));
        }
    }
}
