/*
 * Routes a clear-all failure from an RxJava stream to RecommendationHandler.clearAllFailed,
 * together with the callback bound at creation.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class ClearAllErrorConsumer implements Consumer {
    public final RecommendationHandler.ClearAllCallback callback;

    public static Consumer create(RecommendationHandler.ClearAllCallback callback) {
        return new ClearAllErrorConsumer(callback);
    }

    public ClearAllErrorConsumer(RecommendationHandler.ClearAllCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The item must be a Throwable, or the cast throws ClassCastException before the handler
        // runs.
        RecommendationHandler.clearAllFailed(this.callback, (Throwable) o);
    }
}
