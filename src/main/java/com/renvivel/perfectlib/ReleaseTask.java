/*
 * Runnable that calls resetInitState on one bound SdkInitHandler when executed, so the reset can
 * be scheduled on another thread.
 */
package com.renvivel.perfectlib;

import init.SdkInitHandler;

public final class ReleaseTask implements Runnable {
    public final SdkInitHandler target;

    public static Runnable create(SdkInitHandler sdkInitHandler) {
        return new ReleaseTask(sdkInitHandler);
    }

    public ReleaseTask(SdkInitHandler sdkInitHandler) {
        this.target = sdkInitHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each run resets again; nothing here guards against repeated runs.
        this.target.resetInitState();
    }
}
