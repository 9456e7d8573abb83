/*
 * Wraps a SyncServerCallback as a reactive Action whose run reports success through
 * ShadeFinderRecommendationHandler.onSyncServerInternalSuccess. The report happens only when the
 * Action is invoked.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

public final class ServerRunnableSyncServer implements Action {

    public final RecommendationHandler.SyncServerCallback callback;

    public ServerRunnableSyncServer(RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Action create(RecommendationHandler.SyncServerCallback callback) {
        return new ServerRunnableSyncServer(callback);
    }

    @Override
    public void run() {
        ShadeFinderRecommendationHandler.onSyncServerInternalSuccess(this.callback);
    }
}
