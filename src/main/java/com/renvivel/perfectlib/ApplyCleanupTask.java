/*
 * Wraps one apply callback in an RxJava Action, so that FenneRoInternal.onApplyFinished receives
 * that callback whenever the Action runs.
 */
package com.renvivel.perfectlib;

/**
 * Action form of FenneRoInternal.onApplyFinished, bound to one apply callback.
 */
public final class ApplyCleanupTask implements io.reactivex.functions.Action {
    /**
     * Fixed at construction; the same callback is passed on every run.
     */
    public final VtoApplier.ApplyCallback callback;

    public static io.reactivex.functions.Action create(VtoApplier.ApplyCallback applyCallback) {
        return new ApplyCleanupTask(applyCallback);
    }

    public ApplyCleanupTask(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    @Override
    public void run() {
        FenneRoInternal.onApplyFinished(this.callback);
    }
}
