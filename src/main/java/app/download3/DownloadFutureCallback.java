/*
 * Bridges a file download future to a settable future of snapshot events: success publishes the
 * task's key and file, and failure passes the error on, wrapped in SkipCallbackException when the
 * download future was cancelled.
 */
package app.download3;

import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

public class DownloadFutureCallback implements FutureCallback<File> {
    public final DownloadTask source;
    public final SettableFuture<DownloadTask.SnapshotFileEvent> taskFuture;
    public final ListenableFuture<File> taskListenableFuture;

    public DownloadFutureCallback(DownloadTask downloadTask, SettableFuture<DownloadTask.SnapshotFileEvent> settableFuture, ListenableFuture<File> listenableFuture) {
        this.source = downloadTask;
        this.taskFuture = settableFuture;
        this.taskListenableFuture = listenableFuture;
    }

    public void onDownloaded(File file) {
        // The event takes its key and file from the source task rather than from the callback
        // argument.
        this.taskFuture.set(new DownloadTask.SnapshotFileEvent(this.source.getKey(), this.source.getFile()));
    }

    @Override
    public void onSuccess(File file) {
        onDownloaded(file);
    }

    @Override
    public void onFailure(Throwable th) {
        // Cancellation is checked on the download future, not on taskFuture, so a cancelled
        // download reaches taskFuture as a SkipCallbackException that carries the original cause.
        if (this.taskListenableFuture.isCancelled()) {
            this.taskFuture.setException(new SkipCallbackException("Download task had been canceled.", th));
        } else {
            this.taskFuture.setException(th);
        }
    }
}
