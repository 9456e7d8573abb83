/*
 * Routes errors from an RxJava stream to VtoPattern.ErrorHandler.handleError, using the callback
 * bound at creation.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class PatternErrorConsumer implements Consumer {
    public final VtoObject.Callback callback;

    public static Consumer create(VtoObject.Callback callback) {
        return new PatternErrorConsumer(callback);
    }

    public PatternErrorConsumer(VtoObject.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // The item must be a Throwable, or the cast fails before the handler is reached.
        VtoPattern.ErrorHandler.handleError(this.callback, (Throwable) o);
    }
}
