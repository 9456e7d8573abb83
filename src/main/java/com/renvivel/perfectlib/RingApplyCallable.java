/*
 * Defers RingVtoApplier.createApplier for the captured HandApplierTarget until call(), so the
 * applier is built on whichever thread invokes the callable.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class RingApplyCallable implements Callable {
    public final HandApplierTarget target;

    public RingApplyCallable(HandApplierTarget target) {
        this.target = target;
    }

    public static Callable create(HandApplierTarget target) {
        return new RingApplyCallable(target);
    }

    @Override
    public Object call() {
        return RingVtoApplier.createApplier(target);
    }
}
