package com.renvivel.perfectlib;

import app.store.ProductRevisionResponse;
import io.reactivex.functions.Function;

/** A server product's guid, which the mask query asks for. */
public final class NonNullPredicate implements Function<ProductRevisionResponse.ProductRevision, String> {
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    public static Function<ProductRevisionResponse.ProductRevision, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(ProductRevisionResponse.ProductRevision product) {
        return com.google.common.base.Preconditions.checkNotNull(product.getProductGuid());
    }
}
