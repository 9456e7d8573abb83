/*
 * Runnable that holds one VtoObject.Callback and, when run, passes it to
 * VtoDetail.MajorDetail.returnEmptyWearingStyles.
 */
package com.renvivel.perfectlib;

public final class VtoDetailCallbackRunnable implements Runnable {
    public final VtoObject.Callback callback;

    public VtoDetailCallbackRunnable(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(VtoObject.Callback callback) {
        return new VtoDetailCallbackRunnable(callback);
    }

    @Override
    public void run() {
        VtoDetail.MajorDetail.returnEmptyWearingStyles(this.callback);
    }
}
