package com.renvivel.perfectlib;

/**
 * Logs the finished release.
 */
public final class DisposeSuccessConsumer implements io.reactivex.functions.Consumer {
    public static final DisposeSuccessConsumer INSTANCE = new DisposeSuccessConsumer();

    public static io.reactivex.functions.Consumer create() {
        return INSTANCE;
    }

    @Override
    public void accept(Object tag) {
        FenneRo.logInstanceReleased((String) tag);
    }
}
