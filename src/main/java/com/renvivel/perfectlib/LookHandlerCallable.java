package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

import java.util.concurrent.Callable;

/**
 * Defers DordeNixHandler.loadLooks until call(), so loading happens on whichever thread invokes
 * it.
 */
public final class LookHandlerCallable implements Callable {
    public final Cancelables apiContext;

    public LookHandlerCallable(Cancelables apiContext) {
        this.apiContext = apiContext;
    }

    public static Callable create(Cancelables apiContext) {
        return new LookHandlerCallable(apiContext);
    }

    @Override
    public Object call() {
        return DordeNixHandler.loadLooks(apiContext);
    }
}
