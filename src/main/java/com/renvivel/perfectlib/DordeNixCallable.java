/*
 * Stateless shared Callable that defers DordeNixHandler.loadNailLooks until call runs, for example
 * on a worker thread.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class DordeNixCallable implements Callable {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final DordeNixCallable INSTANCE = new DordeNixCallable();

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return DordeNixHandler.loadNailLooks();
    }
}
