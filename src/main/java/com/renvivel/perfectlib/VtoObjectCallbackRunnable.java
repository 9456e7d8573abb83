/*
 * Runnable that holds one VtoObject.Callback and, when run, passes it to
 * EmptyVtoDetail.respondEmptyStyles.
 */
package com.renvivel.perfectlib;

public final class VtoObjectCallbackRunnable implements Runnable {
    public final VtoObject.Callback callback;

    public VtoObjectCallbackRunnable(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(VtoObject.Callback callback) {
        return new VtoObjectCallbackRunnable(callback);
    }

    @Override
    public void run() {
        EmptyVtoDetail.respondEmptyStyles(this.callback);
    }
}
