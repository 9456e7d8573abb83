/*
 * Action bound to one TagHandler.SyncSession; running it passes that session to
 * TagHandler.removeSyncCallback, and each further run repeats the call.
 */
package com.renvivel.perfectlib;

public final class TagHandlerRunnable implements io.reactivex.functions.Action {
    public final TagHandler.SyncSession syncSession;

    public TagHandlerRunnable(TagHandler.SyncSession syncSession) {
        this.syncSession = syncSession;
    }

    public static io.reactivex.functions.Action create(TagHandler.SyncSession syncSession) {
        return new TagHandlerRunnable(syncSession);
    }

    @Override
    public void run() {
        TagHandler.removeSyncCallback(this.syncSession);
    }
}
