package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class VtoIndexCallable implements Callable {

    public final BaseNailVtoApplier applier;
    public final int index;

    public VtoIndexCallable(BaseNailVtoApplier applier, int index) {
        this.applier = applier;
        this.index = index;
    }

    public static Callable create(BaseNailVtoApplier applier, int index) {
        return new VtoIndexCallable(applier, index);
    }

    @Override
    public Object call() {
        // index is fixed when the callable is created; call returns clearLook's result
        // for that index.
        return BaseNailVtoApplier.clearLook(this.applier, this.index);
    }
}
