/*
 * Handles stream errors for sku set list requests. Each Throwable is passed to
 * SkuHandler.onGetSkuSetListError together with the GetSkuSetListCallback fixed at construction.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class SkuSetErrorConsumer implements Consumer {

    public final SkuHandler.GetSkuSetListCallback callback;

    public SkuSetErrorConsumer(SkuHandler.GetSkuSetListCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(SkuHandler.GetSkuSetListCallback callback) {
        return new SkuSetErrorConsumer(callback);
    }

    @Override
    public void accept(Object error) {
        SkuHandler.onGetSkuSetListError(this.callback, (Throwable)error);
    }
}
