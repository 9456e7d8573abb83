package com.renvivel.perfectlib;

/**
 * A release fails no further: its errors were mapped to the log tag before.
 */
public final class DisposeErrorConsumer implements io.reactivex.functions.Consumer {
    public static final DisposeErrorConsumer INSTANCE = new DisposeErrorConsumer();

    public static io.reactivex.functions.Consumer create() {
        return INSTANCE;
    }

    @Override
    public void accept(Object error) {
        FenneRo.throwUnreachable((Throwable) error);
    }
}
