/*
 * RxJava Action that, when run, passes the SyncServerCallback fixed at construction to
 * ShadeFinderRecommendationHandler.onSyncServerSuccess, so attaching it as a completion action
 * reports success once the source completes.
 */
package com.renvivel.perfectlib;

public final class SyncServerTask implements io.reactivex.functions.Action {
    public final RecommendationHandler.SyncServerCallback callback;

    public SyncServerTask(final RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Action create(final RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SyncServerTask(syncServerCallback);
    }

    @Override
    public void run() {
        ShadeFinderRecommendationHandler.onSyncServerSuccess(this.callback);
    }
}
