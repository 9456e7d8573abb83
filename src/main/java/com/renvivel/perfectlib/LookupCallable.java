package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final String key;

    public LookupCallable(String key) {
        this.key = key;
    }

    public static Callable create(String key) {
        return new LookupCallable(key);
    }

    /**
     * Runs FenneRoInternal.lookupEffect for the bound key only when call is invoked.
     */
    @Override
    public Object call() {
        return FenneRoInternal.lookupEffect(this.key);
    }
}
