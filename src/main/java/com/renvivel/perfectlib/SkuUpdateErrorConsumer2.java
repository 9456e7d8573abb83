/*
 * RxJava error consumer that forwards each Throwable, with the CheckNeedToUpdateWithGuidsCallback
 * fixed at construction, to LookHandler.handleCheckNeedToUpdateWithGuidsFailure, callback first
 * and error second; a non-Throwable input throws ClassCastException.
 */
package com.renvivel.perfectlib;

public final class SkuUpdateErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final LookHandler.CheckNeedToUpdateWithGuidsCallback callback;

    public SkuUpdateErrorConsumer2(final LookHandler.CheckNeedToUpdateWithGuidsCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        return new SkuUpdateErrorConsumer2(checkNeedToUpdateWithGuidsCallback);
    }

    @Override
    public void accept(final Object o) {
        LookHandler.handleCheckNeedToUpdateWithGuidsFailure(this.callback, (Throwable)o);
    }
}
