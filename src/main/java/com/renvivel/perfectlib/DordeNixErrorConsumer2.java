/*
 * Stateless error sink shared through one static instance; every Throwable it receives goes to
 * DordeNixHandler.handleError, so it can serve as an RxJava onError consumer.
 */
package com.renvivel.perfectlib;

public final class DordeNixErrorConsumer2 implements io.reactivex.functions.Consumer {
    public static final DordeNixErrorConsumer2 instance;

    static {
        instance = new DordeNixErrorConsumer2();
    }

    public static io.reactivex.functions.Consumer instance() {
        return DordeNixErrorConsumer2.instance;
    }

    @Override
    public void accept(final Object o) {
        DordeNixHandler.handleError((Throwable)o);
    }
}
