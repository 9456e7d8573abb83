package com.renvivel.perfectlib;

import app.cache.EventBus;
import app.concurrent.ThreadPools;

/**
 * The recommendation sync's own callback (the skin-care and the shade-finder handlers' running
 * sync): it hands what the one running sync reports to every syncServer caller's callback
 * registered on the sync's bus, on the thread that reports it. The handler is the one that runs it.
 */
public final class SyncServerCallbackProxy implements RecommendationHandler.SyncServerCallback {
    public final Object handler;
    public final EventBus callbacks;

    public SyncServerCallbackProxy(Object handler, EventBus callbacks) {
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
