/*
 * Adapts a PhotoMakeup.CreateCallback to an RxJava success consumer: each emitted PhotoMakeup is
 * cast and passed straight to onSuccess, so the callback fires once per emission.
 */
package com.renvivel.perfectlib;

public final class PhotoMakeupSuccessConsumer implements io.reactivex.functions.Consumer {
    public final PhotoMakeup.CreateCallback callback;

    public PhotoMakeupSuccessConsumer(final PhotoMakeup.CreateCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final PhotoMakeup.CreateCallback createCallback) {
        return new PhotoMakeupSuccessConsumer(createCallback);
    }

    @Override
    public void accept(final Object o) {
        this.callback.onSuccess((PhotoMakeup)o);
    }
}
