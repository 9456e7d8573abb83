package com.renvivel.perfectlib;

/**
 * Holds the same captures as NailApplyErrorConsumer but forwards to onApplySkuListError; keep the
 * two apart when wiring handlers, since they call different methods.
 */
public final class NailApplyFailureConsumer implements io.reactivex.functions.Consumer {
    public final BaseNailVtoApplier           applier;
    public final NailVtoApplier.ApplyCallback callback;

    public NailApplyFailureConsumer(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = baseNailVtoApplier;
        this.callback = applyCallback;
    }

    public static io.reactivex.functions.Consumer create(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailApplyFailureConsumer(baseNailVtoApplier, applyCallback);
    }

    @Override
    public void accept(Object obj) {
        BaseNailVtoApplier.onApplySkuListError(this.applier, this.callback, (Throwable) obj);
    }
}
