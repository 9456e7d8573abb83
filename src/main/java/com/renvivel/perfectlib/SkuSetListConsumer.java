/*
 * Success consumer that casts the received object to a raw List and passes it, with the
 * GetSkuSetListCallback captured at creation, to SkuHandler.onSkuSetListLoaded; non-List input
 * fails the cast.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SkuSetListConsumer implements io.reactivex.functions.Consumer {
    public final SkuHandler.GetSkuSetListCallback callback;

    public SkuSetListConsumer(SkuHandler.GetSkuSetListCallback getSkuSetListCallback) {
        this.callback = getSkuSetListCallback;
    }

    public static io.reactivex.functions.Consumer create(SkuHandler.GetSkuSetListCallback getSkuSetListCallback) {
        return new SkuSetListConsumer(getSkuSetListCallback);
    }

    @Override
    public void accept(Object obj) {
        SkuHandler.onSkuSetListLoaded(this.callback, (List) obj);
    }
}
