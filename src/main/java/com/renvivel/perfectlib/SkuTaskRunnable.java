/*
 * Wraps SkuHandler.runSkuTask as a reactive Action, so the task runs only when the Action is
 * invoked. It uses the handler and Cancelables supplied at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import io.reactivex.functions.Action;

public final class SkuTaskRunnable implements Action {

    public final SkuHandler handler;
    public final Cancelables cancelables;

    public SkuTaskRunnable(SkuHandler handler, Cancelables cancelables) {
        this.handler = handler;
        this.cancelables = cancelables;
    }

    public static Action create(SkuHandler handler, Cancelables cancelables) {
        return new SkuTaskRunnable(handler, cancelables);
    }

    @Override
    public void run() {
        // Each invocation repeats the task with the same two objects.
        SkuHandler.runSkuTask(this.handler, this.cancelables);
    }
}
