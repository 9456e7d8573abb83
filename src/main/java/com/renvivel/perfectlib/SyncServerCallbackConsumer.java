/*
 * Passes each List emitted in an RxJava stream, together with the LookHandler.SyncServerCallback
 * captured at creation, to DordeNixHandler.notifyLooks.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SyncServerCallbackConsumer implements io.reactivex.functions.Consumer {
    public final LookHandler.SyncServerCallback syncServerCallback;

    public SyncServerCallbackConsumer(LookHandler.SyncServerCallback syncServerCallback) {
        this.syncServerCallback = syncServerCallback;
    }

    public static io.reactivex.functions.Consumer create(LookHandler.SyncServerCallback syncServerCallback) {
        return new SyncServerCallbackConsumer(syncServerCallback);
    }

    @Override
    public void accept(Object obj) {
        // A non-List item fails here with ClassCastException before notifyLooks runs.
        DordeNixHandler.notifyLooks(this.syncServerCallback, (List) obj);
    }
}
