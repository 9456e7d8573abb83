/*
 * Defers FenneRoInternal.queryEffectList for one bound instance until call runs. The query then
 * runs on whichever thread invokes the Callable, and each call repeats it.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class EffectCallable implements Callable {

    public final FenneRoInternal camInternal;

    public EffectCallable(FenneRoInternal camInternal) {
        this.camInternal = camInternal;
    }

    public static Callable create(FenneRoInternal camInternal) {
        return new EffectCallable(camInternal);
    }

    @Override
    public Object call() {
        return FenneRoInternal.queryEffectList(this.camInternal);
    }
}
