/*
 * Adapts TagHandler.clearClearAllPipeline into a reactive Action. It calls the method on the
 * handler bound at construction each time the Action runs.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Action;

public final class TagRefreshRunnable implements Action {

    public final TagHandler handler;

    public TagRefreshRunnable(TagHandler handler) {
        this.handler = handler;
    }

    public static Action create(TagHandler handler) {
        return new TagRefreshRunnable(handler);
    }

    @Override
    public void run() {
        this.handler.clearClearAllPipeline();
    }
}
