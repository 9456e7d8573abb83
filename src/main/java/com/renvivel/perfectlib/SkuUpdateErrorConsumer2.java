package com.renvivel.perfectlib;

/**
 * Routes a stream failure to the callback given at creation.
 */
public final class SkuUpdateErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback;

    public SkuUpdateErrorConsumer2(final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final SkuHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        return new SkuUpdateErrorConsumer2(checkNeedToUpdateWithGuidsCallback);
    }

    @Override
    public void accept(final Object o) {
        // The value must be a Throwable. Any other type fails the cast, while null passes through
        // unchanged.
        SkuHandler.onCheckWithGuidsFailed(this.callback, (Throwable)o);
    }
}
