package com.renvivel.perfectlib;

/**
 * Runnable that resets the init handler's state when it runs.
 */
public final class ReleaseTask implements Runnable {
    public final SdkInit.SdkInitHandler target;

    public static Runnable create(SdkInit.SdkInitHandler sdkInitHandler) {
        return new ReleaseTask(sdkInitHandler);
    }

    public ReleaseTask(SdkInit.SdkInitHandler sdkInitHandler) {
        this.target = sdkInitHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.target.resetInitState();
    }
}
