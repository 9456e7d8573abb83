/*
 * Maps each MakeupRequest to the result of LookHandler.downloadLook, passing along the handler,
 * Cancelables and DownloadCallback captured at construction. Every request in a stream shares
 * these three objects, so they are bound once per chain rather than once per item.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import io.reactivex.functions.Function;

public final class LookDownloadFunction implements Function {

    public final LookHandler handler;
    public final Cancelables cancelables;
    public final LookHandler.DownloadCallback callback;

    public LookDownloadFunction(LookHandler handler, Cancelables cancelables, LookHandler.DownloadCallback callback) {
        this.handler = handler;
        this.cancelables = cancelables;
        this.callback = callback;
    }

    public static Function create(LookHandler handler, Cancelables cancelables, LookHandler.DownloadCallback callback) {
        return new LookDownloadFunction(handler, cancelables, callback);
    }

    @Override
    public Object apply(Object request) {
        // Whatever downloadLook returns becomes the mapped value.
        return LookHandler.downloadLook(this.handler, this.cancelables, this.callback, (MakeupRequest)request);
    }
}
