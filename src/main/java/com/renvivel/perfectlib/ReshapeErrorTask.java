/*
 * Runnable that defers delivery of a reshape-intensities read failure: it holds the error and
 * callback, and when run passes both to PhotoMakeupInternal.onReshapeReadError, error first, so
 * the report can be posted to another thread.
 */
package com.renvivel.perfectlib;

public final class ReshapeErrorTask implements Runnable {
    public final Throwable error;
    public final VtoApplier.ReshapeIntensitiesCallback callback;

    public ReshapeErrorTask(final Throwable error, final VtoApplier.ReshapeIntensitiesCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static Runnable create(final Throwable error, final VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new ReshapeErrorTask(error, reshapeIntensitiesCallback);
    }

    @Override
    public void run() {
        PhotoMakeupInternal.onReshapeReadError(this.error, this.callback);
    }
}
