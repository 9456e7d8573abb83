package com.renvivel.perfectlib;

/**
 * Routes each failure Throwable to handleGetLookInfosFailure. Input that is not a Throwable fails the
 * cast before the callback is reached.
 */
public final class LookErrorConsumer implements io.reactivex.functions.Consumer {
    public final LookHandler.GetLookInfosWithGuidsCallback callback;

    public static io.reactivex.functions.Consumer create(LookHandler.GetLookInfosWithGuidsCallback getLookInfosWithGuidsCallback) {
        return new LookErrorConsumer(getLookInfosWithGuidsCallback);
    }

    public LookErrorConsumer(LookHandler.GetLookInfosWithGuidsCallback getLookInfosWithGuidsCallback) {
        this.callback = getLookInfosWithGuidsCallback;
    }

    @Override
    public void accept(Object obj) {
        LookHandler.handleGetLookInfosFailure(this.callback, (Throwable) obj);
    }
}
