package com.renvivel.perfectlib;

/**
 * Runnable adapter that passes the stored callback to DordeNixHandler.getList when run.
 */
public final class LookListRunnable implements Runnable {
    public final LookHandler.GetListCallback callback;

    public LookListRunnable(LookHandler.GetListCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(LookHandler.GetListCallback callback) {
        return new LookListRunnable(callback);
    }

    @Override
    public void run() {
        DordeNixHandler.getList(callback);
    }
}
