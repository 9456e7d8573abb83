package com.renvivel.perfectlib;

/**
 * Action that resets the handler's sync reference each time it runs.
 */
public final class TagFinishTask implements Functions.Action {
    public final TagHandler handler;

    public static Functions.Action create(TagHandler tagHandler) {
        return new TagFinishTask(tagHandler);
    }

    public TagFinishTask(TagHandler tagHandler) {
        this.handler = tagHandler;
    }

    @Override
    public void run() {
        TagHandler.resetSyncReference(this.handler);
    }
}
