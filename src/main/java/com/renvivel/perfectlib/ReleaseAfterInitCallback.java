package com.renvivel.perfectlib;

import app.future.DefaultFutureCallback;

/**
 * Release waits on a pending init task and starts once it has ended, whether it succeeded or not.
 */
public final class ReleaseAfterInitCallback extends DefaultFutureCallback {
    public final com.google.common.util.concurrent.SettableFuture settableFuture;

    public ReleaseAfterInitCallback(com.google.common.util.concurrent.SettableFuture settableFuture) {
        this.settableFuture = settableFuture;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onFinally() {
        PerfectLib.startRelease(settableFuture);
    }
}
