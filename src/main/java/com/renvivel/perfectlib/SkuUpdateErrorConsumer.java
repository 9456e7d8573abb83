package com.renvivel.perfectlib;

/**
 * Error path for the update check with guids: each Throwable goes with the captured callback to
 * onCheckWithGuidsError; other types fail the cast.
 */
public final class SkuUpdateErrorConsumer implements io.reactivex.functions.Consumer {
    public final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback;

    public SkuUpdateErrorConsumer(SkuHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        this.callback = checkNeedToUpdateWithGuidsCallback;
    }

    public static io.reactivex.functions.Consumer create(SkuHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        return new SkuUpdateErrorConsumer(checkNeedToUpdateWithGuidsCallback);
    }

    @Override
    public void accept(Object obj) {
        SkuHandler.onCheckWithGuidsError(this.callback, (Throwable) obj);
    }
}
