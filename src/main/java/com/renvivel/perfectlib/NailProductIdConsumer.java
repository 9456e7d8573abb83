/*
 * Handles the success path when nail product IDs are fetched in an RxJava stream. It binds the
 * nail applier and the product-ID callback at creation and forwards each emitted list to
 * BaseNailVtoApplier.onGetProductIdsSuccess.
 */
package com.renvivel.perfectlib;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class NailProductIdConsumer implements Consumer {
    /**
     * Stored because the receiving method is called statically and must be given the applier
     * instance as an argument.
     */
    public final BaseNailVtoApplier nailHandler;
    public final NailVtoApplier.ProductIdCallback callback;

    public static Consumer create(BaseNailVtoApplier nailHandler, NailVtoApplier.ProductIdCallback callback) {
        return new NailProductIdConsumer(nailHandler, callback);
    }

    public NailProductIdConsumer(BaseNailVtoApplier nailHandler, NailVtoApplier.ProductIdCallback callback) {
        this.nailHandler = nailHandler;
        this.callback = callback;
    }

    /**
     * Delivers the received list to the bound callback through
     * BaseNailVtoApplier.onGetProductIdsSuccess. A non-List item throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        BaseNailVtoApplier.onGetProductIdsSuccess(this.nailHandler, this.callback, (List) o);
    }
}
