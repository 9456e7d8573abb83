/*
 * Resumes initialization once an earlier release task has finished. On success it calls
 * PerfectLib.continueInit with the bound future, configuration and callback; on failure it logs
 * and fails the future with the same throwable.
 */
package com.renvivel.perfectlib;

import app.future.DefaultFutureCallback;
import app.cache.Logger;

public final class InitWaitCallback extends DefaultFutureCallback {
    public final com.google.common.util.concurrent.SettableFuture settableFuture;
    public final Configuration configuration;
    public final PerfectLib.InitialCallbackWrapper initCallback;

    public InitWaitCallback(com.google.common.util.concurrent.SettableFuture settableFuture, Configuration configuration,
            PerfectLib.InitialCallbackWrapper initCallback) {
        this.settableFuture = settableFuture;
        this.configuration = configuration;
        this.initCallback = initCallback;
    }

    @Override
    public void onFailure(Throwable th) {
        Logger.error("PerfectLib", "Init task waits for release task but release task failed. This should not happen!!", th);
        // This failure path never calls continueInit, so without setException the future would
        // never complete here.
        this.settableFuture.setException(th);
    }

    @Override
    public void onSuccess(Object obj) {
        PerfectLib.continueInit(this.settableFuture, this.configuration, this.initCallback);
    }
}
