/*
 * Delivers a stream's config result to SkinCareRecommendationHandler.reportSyncDownloaded along
 * with the SyncServerCallback captured at construction; create() only constructs, and each emitted
 * result produces one report.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.SkinCareConfigResponse;

import io.reactivex.functions.Consumer;

public final class SkincareConsumer implements Consumer<SkinCareConfigResponse.ConfigResult> {

    public final RecommendationHandler.SyncServerCallback callback;

    public SkincareConsumer(final RecommendationHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Consumer<SkinCareConfigResponse.ConfigResult> create(final RecommendationHandler.SyncServerCallback callback) {
        return new SkincareConsumer(callback);
    }


    @Override
    public void accept(SkinCareConfigResponse.ConfigResult configResult) {
        // The result is passed on as received; this class neither reads nor checks it.
        SkinCareRecommendationHandler.reportSyncDownloaded(callback, configResult);
    }
}
