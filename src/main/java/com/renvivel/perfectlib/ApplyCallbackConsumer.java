/*
 * Hands each Optional emitted by an RxJava stream to BaseNailVtoApplier.onApplySkuListSuccess,
 * along with the applier and ApplyCallback captured when the consumer was created.
 */
package com.renvivel.perfectlib;

public final class ApplyCallbackConsumer implements io.reactivex.functions.Consumer {
    public final BaseNailVtoApplier applier;
    public final NailVtoApplier.ApplyCallback applyCallback;

    public ApplyCallbackConsumer(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = baseNailVtoApplier;
        this.applyCallback = applyCallback;
    }

    /**
     * Each call builds a new consumer because it carries per-request state, unlike the shared
     * single instances used by the stateless wrappers in this package.
     */
    public static io.reactivex.functions.Consumer create(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        return new ApplyCallbackConsumer(baseNailVtoApplier, applyCallback);
    }

    @Override
    public void accept(Object obj) {
        // The Optional is passed unchanged, so an empty result reaches onApplySkuListSuccess as well.
        BaseNailVtoApplier.onApplySkuListSuccess(this.applier, this.applyCallback, (com.google.common.base.Optional) obj);
    }
}
