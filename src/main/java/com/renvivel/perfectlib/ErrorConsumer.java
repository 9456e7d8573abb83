package com.renvivel.perfectlib;

import com.google.common.util.concurrent.SettableFuture;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final SettableFuture future;

    public ErrorConsumer(SettableFuture future) {
        this.future = future;
    }

    public static Consumer create(SettableFuture future) {
        return new ErrorConsumer(future);
    }

    @Override
    public void accept(Object error) {
        // Each Throwable goes to onReleaseFailed along with the future bound at construction.
        PerfectLib.onReleaseFailed(this.future, (Throwable)error);
    }
}
