package com.renvivel.perfectlib;

/**
 * Error path for a nail apply: binds the applier and callback so onNailApplyError reports to the
 * right callback.
 */
public final class NailApplyErrorConsumer implements io.reactivex.functions.Consumer {
    public final BaseNailVtoApplier           applier;
    public final NailVtoApplier.ApplyCallback callback;

    public NailApplyErrorConsumer(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        this.applier = baseNailVtoApplier;
        this.callback = applyCallback;
    }

    public static io.reactivex.functions.Consumer create(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.ApplyCallback applyCallback) {
        return new NailApplyErrorConsumer(baseNailVtoApplier, applyCallback);
    }

    @Override
    public void accept(Object obj) {
        // Fails the cast for input that is not a Throwable.
        BaseNailVtoApplier.onNailApplyError(this.applier, this.callback, (Throwable) obj);
    }
}
