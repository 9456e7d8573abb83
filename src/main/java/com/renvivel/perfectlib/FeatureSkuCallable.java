/*
 * Defers ShadeFinderRecommendationHandler.listProductSkus for the captured ProductCategory until
 * call() runs on the calling thread; each call repeats the lookup because no result is kept.
 */
package com.renvivel.perfectlib;

import app.makeup.effect.ProductCategory;

import java.util.concurrent.Callable;

public final class FeatureSkuCallable implements Callable<Object> {

    public final ProductCategory source;

    public FeatureSkuCallable(final ProductCategory source) {
        this.source = source;
    }

    public static Callable<Object> create(final ProductCategory source) {
        return new FeatureSkuCallable(source);
    }


    @Override
    public Object call() {
        return ShadeFinderRecommendationHandler.listProductSkus(source);
    }
}
