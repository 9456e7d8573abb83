/*
 * Defers a retry of the server sync. Run hands the shared AtomicInteger counter, the limit and the
 * callback to SkinCareRecommendationHandler.retrySyncServer.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

public final class SyncRetryRunnable implements Runnable {

    /**
     * The counter is shared by reference, so several runnables built from one AtomicInteger see a
     * single count, even across threads.
     */
    public final AtomicInteger counter;
    public final int limit;
    public final RecommendationHandler.SyncServerCallback callback;

    public SyncRetryRunnable(AtomicInteger counter, int limit, RecommendationHandler.SyncServerCallback callback) {
        this.counter = counter;
        this.limit = limit;
        this.callback = callback;
    }

    public static Runnable create(AtomicInteger counter, int limit, RecommendationHandler.SyncServerCallback callback) {
        return new SyncRetryRunnable(counter, limit, callback);
    }

    @Override
    public void run() {
        SkinCareRecommendationHandler.retrySyncServer(this.counter, this.limit, this.callback);
    }
}
