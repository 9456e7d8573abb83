package com.renvivel.perfectlib;

import java.util.Set;

import app.future.DefaultFutureCallback;

/**
 * Hands the end of an init to the host's callback: the available functionalities, or the error.
 */
public final class InitResultCallback extends DefaultFutureCallback<Set<Functionality>> {
    public final PerfectLib.InitialCallbackWrapper callback;

    public InitResultCallback(PerfectLib.InitialCallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Set<Functionality> availableFunctionalities) {
        callback.notifyInitialized(availableFunctionalities);
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.notifyFailure(throwable);
    }
}
