package com.renvivel.perfectlib;

/** ProductMaskHelper's sync: one feature type's server products made into its DB step (queryServerProducts). */
public final class ProductTypeFunction implements io.reactivex.functions.Function {
    public static final ProductTypeFunction INSTANCE = new ProductTypeFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object featureType) {
        return ProductMaskHelper.queryServerProducts((String) featureType);
    }
}
