package com.renvivel.perfectlib;

/**
 * Tells the release callback that the FenneRo is released.
 */
public final class ReleaseSuccessConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.ReleaseCallback callback;

    public ReleaseSuccessConsumer(FenneRo.ReleaseCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.ReleaseCallback callback) {
        return new ReleaseSuccessConsumer(callback);
    }

    @Override
    public void accept(Object tag) {
        this.callback.onReleased();
    }
}
