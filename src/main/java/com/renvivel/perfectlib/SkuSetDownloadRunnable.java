/*
 * Runnable that captures a DownloadSkuSetsCallback, an AtomicInteger and an int, and on run()
 * passes all three to SkuHandler.reportSkuSetIncrement.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

public final class SkuSetDownloadRunnable implements Runnable {
    public final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * Shared by reference, so runnables created with the same AtomicInteger all act on one common
     * value.
     */
    public final AtomicInteger                      counter;
    /**
     * Fixed at creation and passed unchanged on every run.
     */
    public final int                                count;

    public SkuSetDownloadRunnable(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int i) {
        this.callback = downloadSkuSetsCallback;
        this.counter = atomicInteger;
        this.count = i;
    }

    public static Runnable create(SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, AtomicInteger atomicInteger, int i) {
        return new SkuSetDownloadRunnable(downloadSkuSetsCallback, atomicInteger, i);
    }

    @Override
    public void run() {
        SkuHandler.reportSkuSetIncrement(this.callback, this.counter, this.count);
    }
}
