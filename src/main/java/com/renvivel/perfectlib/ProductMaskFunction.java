/*
 * Maps a List of guids emitted in an RxJava stream to the result of
 * ProductMaskHelper.queryProductMasks. The feature type, a Queue and a ProductRevisionResponse are
 * bound at creation.
 */
package com.renvivel.perfectlib;

import app.store.ProductRevisionResponse;

import java.util.List;
import java.util.Queue;

public final class ProductMaskFunction implements io.reactivex.functions.Function {
    public final String value;
    /**
     * The Queue is held by reference, so every apply call passes the same queue object, including
     * any changes made to it elsewhere.
     */
    public final Queue queue;
    public final ProductRevisionResponse productRevisionResponse;

    public ProductMaskFunction(String featureType, Queue queue, ProductRevisionResponse productRevisionResponse) {
        this.value = featureType;
        this.queue = queue;
        this.productRevisionResponse = productRevisionResponse;
    }

    public static io.reactivex.functions.Function create(String featureType, Queue queue, ProductRevisionResponse productRevisionResponse) {
        return new ProductMaskFunction(featureType, queue, productRevisionResponse);
    }

    @Override
    public Object apply(Object guids) {
        return ProductMaskHelper.queryProductMasks(this.value, this.queue, this.productRevisionResponse, (List) guids);
    }
}
