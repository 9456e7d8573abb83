/*
 * A Guava callback tied to one future and one download handle. On success it hands the file event
 * to an empty handler. On failure it cancels the download only when the watched future was itself
 * cancelled.
 */
package app.download4;

import com.google.common.util.concurrent.ListenableFuture;
import app.download3.Download;
import app.download3.Event;

public final class CancelOnFailureCallback implements com.google.common.util.concurrent.FutureCallback {
    public final ListenableFuture future;
    public final Download handle;

    public CancelOnFailureCallback(ListenableFuture future, Download handle) {
        this.future = future;
        this.handle = handle;
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((Event.FileEvent) o);
    }

    public void handleResult(Event.FileEvent fileEvent) {
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure with any other cause leaves the handle untouched.
        if (future.isCancelled()) {
            handle.cancel();
        }
    }
}
