/*
 * Stateless Guava Function that maps one store item to the value SkuHandler.readBackgroundDigest
 * returns for it.
 */
package com.renvivel.perfectlib;

import com.google.common.base.Function;
import app.store.GenericStoreItemListResponse;

public final class SkuResultMapper implements Function {
    public static final SkuResultMapper INSTANCE = new SkuResultMapper();

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        // The item must be a GenericStoreItem, or the cast fails.
        return SkuHandler.readBackgroundDigest((GenericStoreItemListResponse.GenericStoreItem) o);
    }
}
