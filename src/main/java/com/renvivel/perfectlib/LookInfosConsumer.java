/*
 * Acts as the success consumer in a reactive subscription for look infos. A single callback is
 * shared across all emissions, so a stream that emits several lists reports each of them to the
 * same callback.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class LookInfosConsumer implements Consumer {

    public final LookHandler.GetLookInfosWithGuidsCallback callback;

    public LookInfosConsumer(LookHandler.GetLookInfosWithGuidsCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(LookHandler.GetLookInfosWithGuidsCallback callback) {
        return new LookInfosConsumer(callback);
    }

    @Override
    public void accept(Object list) {
        // Hands the emitted list to handleGetLookInfosSuccess together with the callback bound at
        // construction.
        LookHandler.handleGetLookInfosSuccess(this.callback, (List)list);
    }
}
