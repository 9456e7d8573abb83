package com.renvivel.perfectlib;

/**
 * Holds the owner, error and callback so the error can be reported later, on the thread that runs
 * this, through BaseNailVtoApplier.onApplyFailureHandler.
 */
public final class ApplyErrorRunnable implements Runnable {
    public final BaseNailVtoApplier owner;
    public final Throwable error;
    public final NailVtoApplier.ApplyCallback callback;

    public ApplyErrorRunnable(BaseNailVtoApplier baseNailVtoApplier, Throwable throwable, NailVtoApplier.ApplyCallback applyCallback) {
        owner = baseNailVtoApplier;
        error = throwable;
        callback = applyCallback;
    }

    public static Runnable create(BaseNailVtoApplier baseNailVtoApplier, Throwable th, NailVtoApplier.ApplyCallback applyCallback) {
        return new ApplyErrorRunnable(baseNailVtoApplier, th, applyCallback);
    }

    @Override
    public void run() {
        BaseNailVtoApplier.onApplyFailureHandler(owner, error, callback);
    }
}
