/*
 * Ends the observe Subject when the task's future completes. Success emits a final Snapshot with
 * progress 1.0, built from task.getFile() rather than the callback's argument, and then completes.
 * Failure emits the cause as an error, except that a cancelled future emits SkipCallbackException
 * wrapping the cause.
 */
package app.download3;

import com.renvivel.perfectlib.internal.SkipCallbackException;

import app.future.DefaultFutureCallback;
import java.io.File;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.subjects.Subject;

public final class TaskCallback extends DefaultFutureCallback<File> {
    public final Subject emitter;
    public final DownloadTask task;
    public final ListenableFuture future;

    public TaskCallback(Subject emitter, DownloadTask task, ListenableFuture future) {
        this.emitter = emitter;
        this.task = task;
        this.future = future;
    }

    @Override
    public void onSuccess(File file) {
        this.emitter.onNext(new DownloadTask.Snapshot(task.getKey(), 1.0, task.getFile()));
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable cause) {
        if (this.future.isCancelled()) {
            this.emitter.onError(new SkipCallbackException("Download task had been canceled.", cause));
        } else {
            this.emitter.onError(cause);
        }
    }
}
