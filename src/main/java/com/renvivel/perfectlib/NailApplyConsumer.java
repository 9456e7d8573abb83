/*
 * Adapts the cached-SKU-list success handler to an RxJava Consumer, binding a BaseNailVtoApplier
 * and a NailVtoApplier apply callback at creation.
 */
package com.renvivel.perfectlib;

/**
 * Passes each Optional, unchanged, with the bound applier and callback to
 * BaseNailVtoApplier.onApplyCachedSkuListSuccess.
 */
public final class NailApplyConsumer implements io.reactivex.functions.Consumer {
    /**
     * Passed as an explicit argument because onApplyCachedSkuListSuccess is static.
     */
    public final BaseNailVtoApplier applier;
    public final NailVtoApplier.ApplyCallback callback;

    public static io.reactivex.functions.Consumer create(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailApplyConsumer(baseNailVtoApplier, applyCallback);
    }

    public NailApplyConsumer(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = baseNailVtoApplier;
        this.callback = applyCallback;
    }

    @Override
    public void accept(Object obj) {
        // The Guava Optional is cast raw: an item that is not an Optional fails with
        // ClassCastException, and an absent Optional is forwarded as it is.
        BaseNailVtoApplier.onApplyCachedSkuListSuccess(this.applier, this.callback, (com.google.common.base.Optional) obj);
    }
}
