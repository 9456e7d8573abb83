package com.renvivel.perfectlib;

/**
 * Action form of FenneRoInternal.onApplyFinished, bound to one apply callback.
 */
public final class ApplyCleanupTask implements Functions.Action {
    public final VtoApplier.ApplyCallback callback;

    public static Functions.Action create(VtoApplier.ApplyCallback applyCallback) {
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
