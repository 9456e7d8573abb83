/*
 * Lets the effect-id collection be scheduled as a Callable; the instance is held by reference, so
 * call() sees its state at the moment it runs, not at construction.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Defers PhotoMakeupInternal.collectEffectIdsFromAll for the captured instance until call() runs.
 */
public final class InternalCallable implements Callable<Object> {

    public final PhotoMakeupInternal internal;

    public InternalCallable(final PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    public static Callable<Object> create(final PhotoMakeupInternal internal) {
        return new InternalCallable(internal);
    }


    @Override
    public Object call() {
        return PhotoMakeupInternal.collectEffectIdsFromAll(internal);
    }
}
