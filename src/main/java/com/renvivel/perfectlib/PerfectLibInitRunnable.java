package com.renvivel.perfectlib;

/**
 * Shared stateless Runnable that calls checkWorkerThread every time it runs.
 */
public final class PerfectLibInitRunnable implements Runnable {
    public static final PerfectLibInitRunnable instance = new PerfectLibInitRunnable();

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        PerfectLib.checkWorkerThread();
    }
}
