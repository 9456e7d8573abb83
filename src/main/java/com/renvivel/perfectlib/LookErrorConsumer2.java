/*
 * Stateless consumer shared through one static instance; each Throwable it receives is passed to
 * LookHandler.logClearAllFailure, making it usable as an RxJava error handler.
 */
package com.renvivel.perfectlib;

public final class LookErrorConsumer2 implements io.reactivex.functions.Consumer {
    public static final LookErrorConsumer2 instance;

    static {
        instance = new LookErrorConsumer2();
    }

    public static io.reactivex.functions.Consumer instance() {
        return LookErrorConsumer2.instance;
    }

    @Override
    public void accept(final Object o) {
        LookHandler.logClearAllFailure((Throwable)o);
    }
}
