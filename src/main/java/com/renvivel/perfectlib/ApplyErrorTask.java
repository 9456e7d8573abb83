/*
 * Defers delivery of a reshape-apply failure: it holds the error and its callback, and when run
 * passes both to PhotoMakeupInternal.onReshapeApplyError, so the report can be posted to an
 * executor or handler.
 */
package com.renvivel.perfectlib;

public final class ApplyErrorTask implements Runnable {
    public final Throwable error;
    public final VtoApplier.ApplyCallback callback;

    public ApplyErrorTask(final Throwable error, final VtoApplier.ApplyCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static Runnable create(final Throwable error, final VtoApplier.ApplyCallback applyCallback) {
        return new ApplyErrorTask(error, applyCallback);
    }

    @Override
    public void run() {
        PhotoMakeupInternal.onReshapeApplyError(this.error, this.callback);
    }
}
