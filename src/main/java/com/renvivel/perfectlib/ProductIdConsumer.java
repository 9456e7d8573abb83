package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Delivers the emitted List to the callback through PhotoMakeupInternal.onProductIdsSuccess; this
 * class does not copy it.
 */
public final class ProductIdConsumer implements Consumer {
    public final VtoApplier.ProductIdCallback callback;

    public ProductIdConsumer(VtoApplier.ProductIdCallback productIdCallback) {
        callback = productIdCallback;
    }

    public static Consumer create(VtoApplier.ProductIdCallback productIdCallback) {
        return new ProductIdConsumer(productIdCallback);
    }

    @Override
    public void accept(Object obj) {
        PhotoMakeupInternal.onProductIdsSuccess(callback, (List) obj);
    }
}
