/*
 * Error consumer for an RxJava stream: accept casts the received object to Throwable and hands it
 * to DordeNixHandler.onDordeNixError, together with the handler and the Cancelables stored at
 * creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

/**
 * Routes an error to onDordeNixError along with the handler and Cancelables captured at creation.
 */
public final class DordeNixErrorConsumer implements io.reactivex.functions.Consumer {
    public final DordeNixHandler handler;
    /**
     * Held by reference, so the Cancelables instance the creator keeps is the very one passed on
     * every error.
     */
    public final Cancelables     cancelables;

    public DordeNixErrorConsumer(DordeNixHandler dordeNixHandler, Cancelables cancelables) {
        this.handler = dordeNixHandler;
        this.cancelables = cancelables;
    }

    public static io.reactivex.functions.Consumer create(DordeNixHandler dordeNixHandler, Cancelables cancelables) {
        return new DordeNixErrorConsumer(dordeNixHandler, cancelables);
    }

    @Override
    public void accept(Object obj) {
        DordeNixHandler.onDordeNixError(this.handler, this.cancelables, (Throwable) obj);
    }
}
