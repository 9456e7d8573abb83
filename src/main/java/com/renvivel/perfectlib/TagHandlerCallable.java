/*
 * Callable that defers TagHandler.getProductMappingOrEmpty for the SyncType captured at creation
 * until call(), returning that method's result unchanged each time.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class TagHandlerCallable implements Callable {
    public final TagHandler.SyncType syncType;

    public TagHandlerCallable(TagHandler.SyncType syncType) {
        this.syncType = syncType;
    }

    public static Callable create(TagHandler.SyncType syncType) {
        return new TagHandlerCallable(syncType);
    }

    @Override
    public Object call() {
        return TagHandler.getProductMappingOrEmpty(this.syncType);
    }
}
