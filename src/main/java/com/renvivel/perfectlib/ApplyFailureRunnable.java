package com.renvivel.perfectlib;

/**
 * Holds an apply failure and its callback until run, then reports it through
 * PhotoMakeupInternal.onApplyEffectsFailure.
 */
public final class ApplyFailureRunnable implements Runnable {
    public final Throwable error;
    public final VtoApplier.ApplyCallback callback;

    public ApplyFailureRunnable(Throwable th, VtoApplier.ApplyCallback applyCallback) {
        error = th;
        callback = applyCallback;
    }

    public static Runnable create(Throwable th, VtoApplier.ApplyCallback applyCallback) {
        return new ApplyFailureRunnable(th, applyCallback);
    }

    @Override
    public void run() {
        PhotoMakeupInternal.onApplyEffectsFailure(error, callback);
    }
}
