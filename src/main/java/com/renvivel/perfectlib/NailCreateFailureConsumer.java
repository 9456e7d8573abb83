/*
 * Adapts a NailVtoApplier.CreateCallback to an RxJava error consumer: each Throwable received is
 * passed directly to the callback's onFailure, with no logging or wrapping in between.
 */
package com.renvivel.perfectlib;

public final class NailCreateFailureConsumer implements io.reactivex.functions.Consumer {
    public final NailVtoApplier.CreateCallback callback;

    public NailCreateFailureConsumer(final NailVtoApplier.CreateCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final NailVtoApplier.CreateCallback createCallback) {
        return new NailCreateFailureConsumer(createCallback);
    }

    @Override
    public void accept(final Object o) {
        this.callback.onFailure((Throwable)o);
    }
}
