/*
 * Forwards stream errors to the static EffectHandler.handleError. It passes the handler and
 * listener captured at creation, so the failure is reported for that handler.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class EffectErrorConsumer implements Consumer {
    public final EffectHandler effectHandler;
    public final EffectHandler.Listener listener;

    public static Consumer create(EffectHandler effectHandler, EffectHandler.Listener listener) {
        return new EffectErrorConsumer(effectHandler, listener);
    }

    public EffectErrorConsumer(EffectHandler effectHandler, EffectHandler.Listener listener) {
        this.effectHandler = effectHandler;
        this.listener = listener;
    }

    @Override
    public void accept(Object o) {
        // The handler instance is passed explicitly because handleError is called statically; a
        // non-Throwable item throws ClassCastException.
        EffectHandler.handleError(this.effectHandler, this.listener, (Throwable) o);
    }
}
