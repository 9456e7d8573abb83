package com.renvivel.perfectlib;

/**
 * Hands the created FenneRo and its renderer, as a pair, to the creation callback.
 */
public final class CreateSuccessConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.CreateCallback2 callback;

    public CreateSuccessConsumer(FenneRo.CreateCallback2 callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.CreateCallback2 callback) {
        return new CreateSuccessConsumer(callback);
    }

    @Override
    public void accept(Object pair) {
        FenneRo.notifyCreateSuccess(this.callback, (android.util.Pair) pair);
    }
}
