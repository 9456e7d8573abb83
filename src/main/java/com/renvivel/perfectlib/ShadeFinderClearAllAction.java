/*
 * Stateless RxJava Action that reports a completed clear-all through
 * ShadeFinderRecommendationHandler.onClearAllSuccess.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

public final class ShadeFinderClearAllAction implements Action {
    /**
     * Shared because it holds no state.
     */
    public static final ShadeFinderClearAllAction INSTANCE = new ShadeFinderClearAllAction();

    public static Action instance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        ShadeFinderRecommendationHandler.onClearAllSuccess();
    }
}
