package com.renvivel.perfectlib;

/**
 * Reports a failed creation to the creation callback.
 */
public final class InitErrorConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.CreateCallback callback;

    public InitErrorConsumer(FenneRo.CreateCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.CreateCallback callback) {
        return new InitErrorConsumer(callback);
    }

    @Override
    public void accept(Object error) {
        this.callback.onFailure((Throwable) error);
    }
}
