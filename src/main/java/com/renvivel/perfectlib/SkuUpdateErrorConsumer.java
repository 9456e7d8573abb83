package com.renvivel.perfectlib;

/**
 * Error path for the update check with guids: each Throwable goes with the captured callback to
 * LookHandler.handleCheckNeedToUpdateWithGuidsFailure; other types fail the cast.
 */
public final class SkuUpdateErrorConsumer implements io.reactivex.functions.Consumer {
    public final LookHandler.CheckNeedToUpdateWithGuidsCallback callback;

    public SkuUpdateErrorConsumer(LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        this.callback = checkNeedToUpdateWithGuidsCallback;
    }

    public static io.reactivex.functions.Consumer create(LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        return new SkuUpdateErrorConsumer(checkNeedToUpdateWithGuidsCallback);
    }

    @Override
    public void accept(Object obj) {
        LookHandler.handleCheckNeedToUpdateWithGuidsFailure(this.callback, (Throwable) obj);
    }
}
