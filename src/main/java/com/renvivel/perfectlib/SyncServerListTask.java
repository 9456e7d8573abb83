/*
 * Runnable that defers a progress report: when run it passes the callback, the SyncResult and the
 * List fixed at construction to ShadeFinderRecommendationHandler.reportSecondStageProgress, so the
 * report can be posted to another thread or queue.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SyncServerListTask implements Runnable {
    public final List list;
    public final model.SyncResult listener;
    public final RecommendationHandler.SyncServerCallback callback;

    /**
     * Constructor order is callback, result, list, matching the create factory and the handler
     * call.
     */
    public SyncServerListTask(final RecommendationHandler.SyncServerCallback callback, final model.SyncResult listener, final List list) {
        this.callback = callback;
        this.listener = listener;
        this.list = list;
    }

    public static Runnable create(final RecommendationHandler.SyncServerCallback syncServerCallback, final model.SyncResult syncStage, final List list) {
        return new SyncServerListTask(syncServerCallback, syncStage, list);
    }

    @Override
    public void run() {
        ShadeFinderRecommendationHandler.reportSecondStageProgress(this.callback, this.listener, this.list);
    }
}
