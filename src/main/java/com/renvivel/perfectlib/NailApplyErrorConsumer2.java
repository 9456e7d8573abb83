package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class NailApplyErrorConsumer2 implements Consumer {
    public final BaseNailVtoApplier nailHandler;
    public final NailVtoApplier.ApplyCallback callback;

    public static Consumer create(BaseNailVtoApplier nailHandler, NailVtoApplier.ApplyCallback callback) {
        return new NailApplyErrorConsumer2(nailHandler, callback);
    }

    public NailApplyErrorConsumer2(BaseNailVtoApplier nailHandler, NailVtoApplier.ApplyCallback callback) {
        this.nailHandler = nailHandler;
        this.callback = callback;
    }

    /**
     * Sends a failure to BaseNailVtoApplier.onApplyEffectIdsError together with the bound applier and
     * callback. The item must be a Throwable.
     */
    @Override
    public void accept(Object o) {
        BaseNailVtoApplier.onApplyEffectIdsError(this.nailHandler, this.callback, (Throwable) o);
    }
}
