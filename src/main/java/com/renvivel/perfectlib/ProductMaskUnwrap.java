package com.renvivel.perfectlib;

/** ProductMaskHelper's check: logs its failure (logCheckFailure). */
public final class ProductMaskUnwrap implements io.reactivex.functions.Consumer {
    public static final ProductMaskUnwrap INSTANCE = new ProductMaskUnwrap();

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) {
        ProductMaskHelper.logCheckFailure((Throwable) throwable);
    }
}
