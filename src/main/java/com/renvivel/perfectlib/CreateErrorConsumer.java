package com.renvivel.perfectlib;

/**
 * Reports a failed creation to the creation callback.
 */
public final class CreateErrorConsumer implements io.reactivex.functions.Consumer {
    public final FenneRo.CreateCallback2 callback;

    public CreateErrorConsumer(FenneRo.CreateCallback2 callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(FenneRo.CreateCallback2 callback) {
        return new CreateErrorConsumer(callback);
    }

    @Override
    public void accept(Object error) {
        this.callback.onFailure((Throwable) error);
    }
}
