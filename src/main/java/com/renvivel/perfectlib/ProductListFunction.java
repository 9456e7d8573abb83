package com.renvivel.perfectlib;

import app.store.ProductRevisionResponse;

/** ProductMaskHelper's sync: a feature type's server product list, compared with the stored masks (collectProductGuids). */
public final class ProductListFunction implements io.reactivex.functions.Function {
    public final String featureType;

    public ProductListFunction(String featureType) {
        this.featureType = featureType;
    }

    public static io.reactivex.functions.Function create(String featureType) {
        return new ProductListFunction(featureType);
    }

    @Override
    public Object apply(Object response) {
        return ProductMaskHelper.collectProductGuids(featureType, (ProductRevisionResponse) response);
    }
}
