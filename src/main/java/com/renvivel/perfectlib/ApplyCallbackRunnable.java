/*
 * Runnable that holds one VtoApplier.ApplyCallback and, each time it runs, passes that same
 * callback to FenneRoInternal.notifyApplyCallback; create() only calls the constructor.
 */
package com.renvivel.perfectlib;

public final class ApplyCallbackRunnable implements Runnable {
    public final VtoApplier.ApplyCallback callback;

    public ApplyCallbackRunnable(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static Runnable create(VtoApplier.ApplyCallback applyCallback) {
        return new ApplyCallbackRunnable(applyCallback);
    }

    @Override
    public void run() {
        FenneRoInternal.notifyApplyCallback(this.callback);
    }
}
