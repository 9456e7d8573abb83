/*
 * Defers SkinCareRecommendationHandler.downloadThumbnailsForOlderRecords until call() runs, so the
 * work happens on whichever thread invokes the Callable. The Cancelables and SyncServerCallback
 * are bound at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.concurrent.Callable;

public final class DownloadThumbnailsCallable implements Callable {
    public final Cancelables cancelables;
    public final RecommendationHandler.SyncServerCallback syncServerCallback;

    public DownloadThumbnailsCallable(Cancelables cancelables, RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.cancelables = cancelables;
        this.syncServerCallback = syncServerCallback;
    }

    public static Callable create(Cancelables cancelables, RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new DownloadThumbnailsCallable(cancelables, syncServerCallback);
    }

    @Override
    public Object call() {
        // Nothing runs at construction; the download starts only when call() is invoked, and its
        // return value becomes the Callable's result.
        return SkinCareRecommendationHandler.downloadThumbnailsForOlderRecords(this.cancelables, this.syncServerCallback);
    }
}
