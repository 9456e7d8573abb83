package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Loading waits until call() runs, so creating this starts no work.
 */
public final class NailEffectCallable implements Callable {
    public final BaseNailVtoApplier applier;
    public final int index;
    public final String value;

    public NailEffectCallable(BaseNailVtoApplier baseNailVtoApplier, int i, String str) {
        this.applier = baseNailVtoApplier;
        this.index = i;
        this.value = str;
    }

    public static Callable create(BaseNailVtoApplier baseNailVtoApplier, int i, String str) {
        return new NailEffectCallable(baseNailVtoApplier, i, str);
    }

    @Override
    public Object call() {
        // index and value are fixed at construction and reused if call() runs more than once.
        return BaseNailVtoApplier.renderLookByGuid(this.applier, this.index, this.value);
    }
}
