/*
 * Routes each stream error to TagHandler.onSyncByTypeError together with the SyncType fixed at
 * construction, so the handler knows which kind of sync failed.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class TagErrorConsumer implements Consumer {

    public final TagHandler.SyncType syncType;

    public TagErrorConsumer(TagHandler.SyncType syncType) {
        this.syncType = syncType;
    }

    public static Consumer create(TagHandler.SyncType syncType) {
        return new TagErrorConsumer(syncType);
    }

    @Override
    public void accept(Object error) {
        TagHandler.onSyncByTypeError(this.syncType, (Throwable)error);
    }
}
