/*
 * RxJava consumer that hands each emitted List of effect IDs, together with the applier and
 * callback fixed at construction, to BaseNailVtoApplier.onGetEffectIdsSuccess.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class NailEffectIdConsumer implements io.reactivex.functions.Consumer {
    public final NailVtoApplier.EffectIdCallback callback;
    public final BaseNailVtoApplier holder;

    public NailEffectIdConsumer(final BaseNailVtoApplier holder, final NailVtoApplier.EffectIdCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final BaseNailVtoApplier baseNailVtoApplier, final NailVtoApplier.EffectIdCallback effectIdCallback) {
        return new NailEffectIdConsumer(baseNailVtoApplier, effectIdCallback);
    }

    @Override
    public void accept(final Object o) {
        // A non-List input throws ClassCastException here, before the success handler or callback
        // is reached.
        BaseNailVtoApplier.onGetEffectIdsSuccess(this.holder, this.callback, (List)o);
    }
}
