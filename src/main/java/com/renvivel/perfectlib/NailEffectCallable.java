/*
 * Runs BaseNailVtoApplier.renderLookByGuid lazily for one applier, apply task number and guid, so
 * the render happens only when the Callable is called.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class NailEffectCallable implements Callable {
    public final BaseNailVtoApplier applier;
    /**
     * Stores the applyTaskSn argument, while value stores the guid; both go to renderLookByGuid in
     * that order.
     */
    public final int index;
    public final String value;

    public NailEffectCallable(BaseNailVtoApplier applier, int applyTaskSn, String guid) {
        this.applier = applier;
        this.index = applyTaskSn;
        this.value = guid;
    }

    public static Callable create(BaseNailVtoApplier applier, int applyTaskSn, String guid) {
        return new NailEffectCallable(applier, applyTaskSn, guid);
    }

    @Override
    public Object call() {
        return BaseNailVtoApplier.renderLookByGuid(this.applier, this.index, this.value);
    }
}
