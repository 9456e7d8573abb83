/*
 * Packages one apply callback as a Runnable that calls FenneRoInternal.runApplyCallback when
 * executed, so the call can be posted to an executor or another thread.
 */
package com.renvivel.perfectlib;

public final class ApplyTask implements Runnable {
    public final VtoApplier.ApplyCallback callback;

    public static Runnable create(VtoApplier.ApplyCallback applyCallback) {
        return new ApplyTask(applyCallback);
    }

    public ApplyTask(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each run passes the same callback again.
        FenneRoInternal.runApplyCallback(this.callback);
    }
}
