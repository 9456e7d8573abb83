package com.renvivel.perfectlib;

/**
 * Passes the captured Sku and the received Sku together to onDownloadThenUpdateDone.
 */
public final class ShowResultConsumer implements io.reactivex.functions.Consumer {
    public final SkuModels.Sku sku;

    public ShowResultConsumer(SkuModels.Sku sku) {
        this.sku = sku;
    }

    public static io.reactivex.functions.Consumer create(SkuModels.Sku sku) {
        return new ShowResultConsumer(sku);
    }

    @Override
    public void accept(Object obj) {
        ApplyEffectUtility.onDownloadThenUpdateDone(this.sku, (SkuModels.Sku) obj);
    }
}
