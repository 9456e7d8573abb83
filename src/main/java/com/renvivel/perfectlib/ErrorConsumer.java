package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.b_2;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final b_2 future;

    public ErrorConsumer(b_2 future) {
        this.future = future;
    }

    public static Consumer create(b_2 future) {
        return new ErrorConsumer(future);
    }

    @Override
    public void accept(Object error) {
        // Each Throwable goes to onSafeReleaseError along with the future bound at construction.
        PerfectLib.onSafeReleaseError(this.future, (Throwable)error);
    }
}
