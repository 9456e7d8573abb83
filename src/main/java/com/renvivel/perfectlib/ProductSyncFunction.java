package com.renvivel.perfectlib;

/** ProductMaskHelper's sync: logs its failure (logSyncFailure). */
public final class ProductSyncFunction implements io.reactivex.functions.Consumer {
    public static final ProductSyncFunction INSTANCE = new ProductSyncFunction();

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) {
        ProductMaskHelper.logSyncFailure((Throwable) throwable);
    }
}
