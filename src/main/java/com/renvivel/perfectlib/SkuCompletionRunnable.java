/*
 * RxJava Action that calls SkuHandler.clearCurrentTaskOnCancel with the handler and the
 * Cancelables captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

import io.reactivex.functions.Action;

public final class SkuCompletionRunnable implements Action {
    public final SkuHandler handler;
    public final Cancelables callback;

    public static Action create(SkuHandler handler, Cancelables callback) {
        return new SkuCompletionRunnable(handler, callback);
    }

    public SkuCompletionRunnable(SkuHandler handler, Cancelables callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both arguments are fixed at creation, so each run acts on the same handler and
        // Cancelables.
        SkuHandler.clearCurrentTaskOnCancel(this.handler, this.callback);
    }
}
