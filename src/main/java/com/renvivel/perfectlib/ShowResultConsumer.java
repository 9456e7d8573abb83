package com.renvivel.perfectlib;

import app.sku2.Sku;

/**
 * Passes the captured Sku and the received Sku together to logDownloadThenUpdateDone.
 */
public final class ShowResultConsumer implements io.reactivex.functions.Consumer {
    public final Sku sku;

    public ShowResultConsumer(Sku sku) {
        this.sku = sku;
    }

    public static io.reactivex.functions.Consumer create(Sku sku) {
        return new ShowResultConsumer(sku);
    }

    @Override
    public void accept(Object obj) {
        ApplyEffectUtility.logDownloadThenUpdateDone(this.sku, (Sku) obj);
    }
}
