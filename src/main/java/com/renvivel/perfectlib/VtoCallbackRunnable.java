/*
 * Defers EmptyVtoDetail.respondEmptyList for the bound VtoObject.Callback, so the empty response
 * is sent each time this Runnable executes.
 */
package com.renvivel.perfectlib;

public final class VtoCallbackRunnable implements Runnable {

    public final VtoObject.Callback callback;

    public VtoCallbackRunnable(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(VtoObject.Callback callback) {
        return new VtoCallbackRunnable(callback);
    }

    @Override
    public void run() {
        EmptyVtoDetail.respondEmptyList(this.callback);
    }
}
