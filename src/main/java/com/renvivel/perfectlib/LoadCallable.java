/*
 * Lets BaseNailVtoApplier.collectIntensities run later as a Callable; the applier is held by
 * reference, so call() reads its state when it runs, and each call repeats the work.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Defers BaseNailVtoApplier.collectIntensities for the captured applier until call() runs.
 */
public final class LoadCallable implements Callable<Object> {

    public final BaseNailVtoApplier applier;

    public LoadCallable(final BaseNailVtoApplier applier) {
        this.applier = applier;
    }

    public static Callable<Object> create(final BaseNailVtoApplier applier) {
        return new LoadCallable(applier);
    }


    @Override
    public Object call() {
        return BaseNailVtoApplier.collectIntensities(applier);
    }
}
