/*
 * Hands each emitted Runnable to the Executor bound at creation, so the work runs wherever that
 * executor schedules it.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Executor;

import io.reactivex.functions.Consumer;

public final class RunnableDispatcher implements Consumer {
    public final Executor dispatcher;

    public static Consumer create(Executor dispatcher) {
        return new RunnableDispatcher(dispatcher);
    }

    public RunnableDispatcher(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(Object o) {
        // A non-Runnable item throws ClassCastException before anything is submitted.
        this.dispatcher.execute((Runnable) o);
    }
}
