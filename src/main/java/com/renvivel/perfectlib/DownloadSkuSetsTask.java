/*
 * Bundles a callback, a shared counter and an index into a Runnable that calls
 * SkuHandler.notifySkuSetDownloaded when run.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadSkuSetsTask implements Runnable {
    public final SkuHandler.DownloadSkuSetsCallback callback;
    /**
     * Shared by reference with other holders, so each run sees the count as it stands when the run
     * happens, not at creation.
     */
    public final AtomicInteger counter;
    /**
     * Fixed per task; it tells this task apart from others sharing the same counter.
     */
    public final int index;

    public static Runnable create(SkuHandler.DownloadSkuSetsCallback callback, AtomicInteger counter, int index) {
        return new DownloadSkuSetsTask(callback, counter, index);
    }

    public DownloadSkuSetsTask(SkuHandler.DownloadSkuSetsCallback callback, AtomicInteger counter, int index) {
        this.callback = callback;
        this.counter = counter;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public void run() {
        SkuHandler.notifySkuSetDownloaded(this.callback, this.counter, this.index);
    }
}
