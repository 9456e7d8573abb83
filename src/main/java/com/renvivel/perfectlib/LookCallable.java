package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.concurrent.Callable;

/**
 * Defers fetchServerLookListIfNotCanceled with the handler and Cancelables captured at creation; the
 * Cancelables instance is shared, not copied.
 */
public final class LookCallable implements Callable {
    public final LookHandler handler;
    public final Cancelables cancelables;

    public LookCallable(LookHandler lookHandler, Cancelables cancelables) {
        this.handler = lookHandler;
        this.cancelables = cancelables;
    }

    public static Callable create(LookHandler lookHandler, Cancelables cancelables) {
        return new LookCallable(lookHandler, cancelables);
    }

    @Override
    public Object call() {
        return LookHandler.fetchServerLookListIfNotCanceled(this.handler, this.cancelables);
    }
}
