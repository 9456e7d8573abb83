/*
 * Adapts an error path of the nail applier: the captured applier and callback travel with each
 * Throwable to the error handler, so the stream needs no closure over them.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

/**
 * Routes an apply failure to BaseNailVtoApplier.onApplyCachedSkuListError together with the applier and
 * callback captured at construction.
 */
public final class NailApplyErrorConsumer implements Consumer<Throwable> {

    public final BaseNailVtoApplier applier;
    public final NailVtoApplier.ApplyCallback callback;

    public NailApplyErrorConsumer(final BaseNailVtoApplier applier, final NailVtoApplier.ApplyCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    public static Consumer<Throwable> create(final BaseNailVtoApplier applier, final NailVtoApplier.ApplyCallback callback) {
        return new NailApplyErrorConsumer(applier, callback);
    }


    @Override
    public void accept(Throwable throwable) {
        // One call per error; an RxJava stream signals at most one error, so this normally runs
        // once per subscription.
        BaseNailVtoApplier.onApplyCachedSkuListError(applier, callback, throwable);
    }
}
