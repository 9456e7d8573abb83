/*
 * Error consumer that casts each received object to Throwable and passes it, with the
 * GetListCallback captured at creation, to LookHandler.handleGetListFailure.
 */
package com.renvivel.perfectlib;

public final class LookListErrorConsumer implements io.reactivex.functions.Consumer {
    public final LookHandler.GetListCallback callback;

    public LookListErrorConsumer(LookHandler.GetListCallback getListCallback) {
        this.callback = getListCallback;
    }

    public static io.reactivex.functions.Consumer create(LookHandler.GetListCallback getListCallback) {
        return new LookListErrorConsumer(getListCallback);
    }

    @Override
    public void accept(Object obj) {
        // A non-Throwable argument makes the cast throw before handleGetListFailure runs.
        LookHandler.handleGetListFailure(this.callback, (Throwable) obj);
    }
}
