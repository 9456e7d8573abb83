package app.download3;

import com.renvivel.perfectlib.internal.SkipCallbackException;

import app.future.DefaultFutureCallback;
import java.io.File;
import t60.ListenableFuture;
import z70.c_2;

public final class TaskCallback extends DefaultFutureCallback<File> {
    public final c_2 emitter;
    public final DownloadTask task;
    public final ListenableFuture future;

    public TaskCallback(c_2 emitter, DownloadTask task, ListenableFuture future) {
        this.emitter = emitter;
        this.task = task;
        this.future = future;
    }

    /**
     * The 1.0 snapshot built here is the only one ProgressCompletePredicate lets through.
     */
    @Override
    public void onSuccess(File file) {
        this.emitter.e(new DownloadTask.Snapshot(task.getKey(), 1.0, task.getFile()));
        this.emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable cause) {
        // A cancelled future is reported as SkipCallbackException wrapping the cause. Any other
        // failure is passed on as is.
        if (this.future.isCancelled()) {
            this.emitter.a(new SkipCallbackException("Download task had been canceled.", cause));
        } else {
            this.emitter.a(cause);
        }
    }
}
