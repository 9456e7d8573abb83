/*
 * Turns a ReleaseCallback into a reactive Action, so onReleased fires each time the Action is run.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

public final class ReleaseRunnable implements Action {

    public final PhotoMakeup.ReleaseCallback callback;

    public ReleaseRunnable(PhotoMakeup.ReleaseCallback callback) {
        this.callback = callback;
    }

    public static Action create(PhotoMakeup.ReleaseCallback callback) {
        return new ReleaseRunnable(callback);
    }

    @Override
    public void run() {
        // If the callback is null, run throws a NullPointerException.
        this.callback.onReleased();
    }
}
