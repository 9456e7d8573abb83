package com.renvivel.perfectlib;

import app.cache.EventBus;
import app.concurrent.ThreadPools;

/**
 * The skin-care sync's own callback (SkinCareRecommendationHandler.createSyncServerHandler): it
 * hands what the one running sync reports to every syncServer caller's callback registered on the
 * sync's bus, on the thread that reports it.
 */
public final class SyncServerCallbackProxy implements RecommendationHandler.SyncServerCallback {
    public final SkinCareRecommendationHandler handler;
    public final EventBus callbacks;

    public SyncServerCallbackProxy(SkinCareRecommendationHandler handler, EventBus callbacks) {
        this.handler = handler;
        this.callbacks = callbacks;
    }

    @Override
    public void progress(double progress) {
        callbacks.subscribeOn(RecommendationHandler.SyncServerCallback.class,
                callback -> ((RecommendationHandler.SyncServerCallback) callback).progress(progress), ThreadPools.ANY);
    }

    @Override
    public void onSuccess() {
        callbacks.subscribeOn(RecommendationHandler.SyncServerCallback.class,
                callback -> ((RecommendationHandler.SyncServerCallback) callback).onSuccess(), ThreadPools.ANY);
    }

    @Override
    public void onFailure(Throwable throwable) {
        callbacks.subscribeOn(RecommendationHandler.SyncServerCallback.class,
                callback -> ((RecommendationHandler.SyncServerCallback) callback).onFailure(throwable), ThreadPools.ANY);
    }
}
