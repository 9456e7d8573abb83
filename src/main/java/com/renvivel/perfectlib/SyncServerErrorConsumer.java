/*
 * Lets an RxJava error path report without capturing the callback itself: the
 * LookHandler.SyncServerCallback is fixed in the instance, and create() only constructs it.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Forwards a sync failure to DordeNixHandler.reportError together with the callback captured at
 * construction.
 */
public final class SyncServerErrorConsumer implements Consumer<Throwable> {

    public final LookHandler.SyncServerCallback callback;

    public SyncServerErrorConsumer(final LookHandler.SyncServerCallback callback) {
        this.callback = callback;
    }

    public static Consumer<Throwable> create(final LookHandler.SyncServerCallback callback) {
        return new SyncServerErrorConsumer(callback);
    }


    @Override
    public void accept(Throwable throwable) {
        DordeNixHandler.reportError(callback, throwable);
    }
}
