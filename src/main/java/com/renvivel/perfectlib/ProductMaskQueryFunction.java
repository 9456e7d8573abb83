package com.renvivel.perfectlib;

import java.util.List;
import java.util.Queue;

import app.store.ProductRevisionResponse;

/** ProductMaskHelper's sync: the queried masks made into the feature type's DB step (createDbConsumer). */
public final class ProductMaskQueryFunction implements io.reactivex.functions.Function {
    public final String featureType;
    public final Queue<String> queue;
    public final ProductRevisionResponse response;

    public ProductMaskQueryFunction(String featureType, Queue<String> queue, ProductRevisionResponse response) {
        this.featureType = featureType;
        this.queue = queue;
        this.response = response;
    }

    public static io.reactivex.functions.Function create(String featureType, Queue<String> queue, ProductRevisionResponse response) {
        return new ProductMaskQueryFunction(featureType, queue, response);
    }

    @Override
    public Object apply(Object masks) {
        return ProductMaskHelper.createDbConsumer(featureType, queue, response, (List) masks);
    }
}
