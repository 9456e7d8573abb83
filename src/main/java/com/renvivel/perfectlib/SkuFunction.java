/*
 * Shared stateless Guava Function mapping each SkuMetadata to what
 * SkuHandler.getDigestFromMetadata returns; getInstance always gives the same INSTANCE.
 */
package com.renvivel.perfectlib;

import app.sku2.SkuMetadata;

import com.google.common.base.Function;

public final class SkuFunction implements Function<SkuMetadata, Object> {

    public static final SkuFunction INSTANCE = new SkuFunction();

    public static Function<SkuMetadata, Object> getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(SkuMetadata skuMetadata) {
        return SkuHandler.getDigestFromMetadata(skuMetadata);
    }
}
