package com.renvivel.perfectlib;

/**
 * Caches the bound LookInfo for each FileEvent through LookHandler.cacheDownloadedLook. The handler and
 * info stay fixed.
 */
public final class LookInfoFunction implements io.reactivex.functions.Function {
    public final LookHandler handler;
    public final LookInfo info;

    public static io.reactivex.functions.Function create(LookHandler lookHandler, LookInfo lookInfo) {
        return new LookInfoFunction(lookHandler, lookInfo);
    }

    public LookInfoFunction(LookHandler lookHandler, LookInfo lookInfo) {
        this.handler = lookHandler;
        this.info = lookInfo;
    }

    @Override
    public Object apply(Object obj) {
        return LookHandler.cacheDownloadedLook(this.handler, this.info, (app.download3.Event.FileEvent) obj);
    }
}
