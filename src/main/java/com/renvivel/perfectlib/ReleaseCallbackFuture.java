/*
 * Ignores the future's success value and failure, and signals the ReleaseCallback only from
 * onFinally.
 */
package com.renvivel.perfectlib;

import app.future.DefaultFutureCallback;

public final class ReleaseCallbackFuture extends DefaultFutureCallback {
    public final PerfectLib.ReleaseCallback callback;

    public ReleaseCallbackFuture(PerfectLib.ReleaseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onSuccess(Object v) {
    }

    @Override
    public void onFinally() {
        // The callback gets no result or error, only the notice of release.
        this.callback.onReleased();
    }
}
