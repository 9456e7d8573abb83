/*
 * Action that calls clearSyncSession on one bound TagHandler when run, usable as a completion or
 * teardown step.
 */
package com.renvivel.perfectlib;

public final class TagFinishTask implements io.reactivex.functions.Action {
    public final TagHandler handler;

    public static io.reactivex.functions.Action create(TagHandler tagHandler) {
        return new TagFinishTask(tagHandler);
    }

    public TagFinishTask(TagHandler tagHandler) {
        this.handler = tagHandler;
    }

    @Override
    public void run() {
        // An instance call, so the session state of this particular handler is cleared.
        this.handler.clearSyncSession();
    }
}
