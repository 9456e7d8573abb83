package com.renvivel.perfectlib;

/**
 * Hands the created FenneRo to the creation callback.
 */
public final class InitSuccessConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.CreateCallback callback;

    public InitSuccessConsumer(FenneRo.CreateCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.CreateCallback callback) {
        return new InitSuccessConsumer(callback);
    }

    @Override
    public void accept(Object fenneRo) {
        this.callback.onSuccess((FenneRo) fenneRo);
    }
}
